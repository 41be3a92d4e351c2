package app.home.section;

import android.view.View;

import l.z.c.o;

/**
 * View holder for a placeholder row; it keeps no child view references.
 */
public final class PlaceholderViewHolder extends BaseViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView, null);
        o.e(itemView, "itemView");
    }

}
