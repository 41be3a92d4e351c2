package app.home.section;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a loading row; it keeps no child view references.
 */
public final class LoadingViewHolder extends BaseViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView, null);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

}
