/*
 * Forwards a tap on a progress item to the adapter's item click listener, passing the position
 * captured at creation rather than the view's current position.
 */
package app.home.section;

import android.view.View;

import app.home.sections.ProgressSection;
import app.listeners.ItemClickListener;

public final class SectionItemClickListener implements View.OnClickListener {

    public final SectionAdapter adapter;
    public final ProgressSection item;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Read on each click, so a listener set after creation is still used; a null one ignores
        // the tap.
        ItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(position);
        }
    }

    public SectionItemClickListener(SectionAdapter adapter, ProgressSection item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
