package app.home.section;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a placeholder row; it keeps no child view references.
 */
public final class PlaceholderViewHolder extends BaseViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView, null);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

}
