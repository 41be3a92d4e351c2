/*
 * Forwards a button tap to the adapter's item click listener with the position captured when this
 * listener was made.
 */
package app.home.section;

import android.view.View;

import app.listeners.ItemClickListener;

public final class SectionButtonClickListener implements View.OnClickListener {

    public final SectionAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time; when none is set the tap is ignored.
        ItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(position);
        }
    }

    public SectionButtonClickListener(SectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
