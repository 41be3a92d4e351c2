package app.history;

import android.view.View;
import android.widget.TextView;

import app.core.IdResources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header row holder. The passed title view is not stored; the field is looked up from the item
 * view or left null.
 */
public final class HistorySectionViewHolder extends BaseViewHolder {
    public final TextView titleView;

    // The title view is looked up from the item view when bit 2 of the mask is set; otherwise it is left null.
    public HistorySectionViewHolder(View itemView, TextView textViewTitle, int defaultsMask) {
        super(itemView, null);
        TextView title;
        if ((defaultsMask & 2) != 0) {
            title = (TextView) itemView.findViewById(IdResources.text_view_history_section);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.text_view_history_section");
        } else {
            title = null;
        }
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A mask without bit 2 leaves the title null, and this check then fails construction.
        Intrinsics.checkNotNullParameter(title, "textViewTitle");
        this.titleView = title;
    }
}
