/*
 * Shows a mixed list of juz headers and surah rows in a RecyclerView. A JuzItem gets view type 0
 * and anything else gets 1. The adapter uses that number as an index into its delegate list, both
 * to create and to bind holders. Clicking a row reports its adapter position to the listener.
 */
package app.recite.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.item.JuzHeaderFactory;
import app.home.item.JuzItem;
import app.listeners.ItemClickListener;
import app.ui.adapter.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReciteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items;
    public final ItemClickListener itemClickListener;
    /**
     * The order must match the view types: index 0 is the juz header delegate and index 1 is the
     * surah delegate. Swapping them would bind items with the wrong delegate.
     */
    public final List<AdapterDelegate<?>> viewHolderFactories = kotlin.collections.CollectionsKt.listOf(new AdapterDelegate[]{
            new JuzHeaderFactory(false),
            new SurahAdapterDelegate(false)
    });

    public ReciteListAdapter(List<? extends Object> list, ItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(itemClickListener, "recyclerViewOnItemClickListener");
        this.items = (List<Object>) list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return !(items.get(i) instanceof JuzItem) ? 1 : 0; // JuzItem is 0, anything else is 1
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The delegate is chosen by the same rule as getItemViewType. It receives the whole list
        // plus the position and picks its own item.
        viewHolderFactories.get(!(items.get(i) instanceof JuzItem) ? 1 : 0).bindViewHolder(items, holder, i);
        // A new listener is set on every bind and replaces the previous one, so a recycled holder
        // reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                itemClickListener.onItemClicked(i);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Here i is the view type from getItemViewType, so it is always 0 or 1.
        return viewHolderFactories.get(i).createViewHolder(viewGroup);
    }
}
