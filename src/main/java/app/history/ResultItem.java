/*
 * Common parcelable base for FennoriaSession and SectionItem, the history list's entries.
 */
package app.history;

import android.os.Parcelable;

public abstract class ResultItem implements Parcelable {
    public ResultItem() {
    }

    // Takes Kotlin's default-constructor marker
    public ResultItem(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
    }
}
