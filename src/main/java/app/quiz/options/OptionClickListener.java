/*
 * Forwards a tap on one option button to the adapter's itemClickListener, using the position
 * captured at bind time. The listener is looked up on each tap, and a null listener makes the tap
 * a no-op.
 */
package app.quiz.options;

import android.view.View;

import app.listeners.ItemClickListener;

public final class OptionClickListener implements View.OnClickListener {

    public final OptionAdapter adapter;
    public final int position;

    public OptionClickListener(OptionAdapter adapter, int position, OptionViewModel option, OptionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        final ItemClickListener listener = adapter.itemClickListener;
        if (listener != null) listener.onItemClicked(position);
    }
}
