/*
 * Contract for one item type in a RecyclerView list: create its ViewHolder inside a parent, then
 * bind the item at a position.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface AdapterDelegate<VH extends RecyclerView.ViewHolder> {
    VH createViewHolder(ViewGroup viewGroup);

    void bindViewHolder(List<? extends Object> list, RecyclerView.ViewHolder viewHolder, int position);
}
