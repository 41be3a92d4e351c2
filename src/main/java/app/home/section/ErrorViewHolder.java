package app.home.section;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for the error row that retries on tap; it keeps no child view references.
 */
public final class ErrorViewHolder extends BaseViewHolder {

    public ErrorViewHolder(View itemView) {
        super(itemView, null);
        // Java requires super to come first, so a null view reaches the base constructor before
        // this check.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

}
