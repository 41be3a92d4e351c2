/*
 * Forwards a click on a history row to the adapter's item listener, using the row position fixed
 * at construction; the listener is read at click time, and a null listener drops the click.
 */
package app.history;

import android.view.View;

import app.listeners.ItemClickListener;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        ItemClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClicked(this.position);
        }
    }

    public HistoryItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
