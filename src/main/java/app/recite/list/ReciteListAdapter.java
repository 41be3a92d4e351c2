package app.recite.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.item.JuzHeaderFactory;
import app.home.item.JuzItem;
import app.listeners.ItemClickListener;
import app.ui.adapter.AdapterDelegate;

import java.util.List;

import l.z.c.o;

/**
 * Shows a mixed list where JuzItem rows use delegate 0 and every other item uses delegate 1.
 */
public final class ReciteListAdapter extends RecyclerView.e<RecyclerView.b0> {
    public final List<Object> items;
    public final ItemClickListener itemClickListener;
    /**
     * The list order must match the view types from getItemViewType: index 0 is the juz header and
     * index 1 is the surah row.
     */
    public final List<AdapterDelegate<?>> viewHolderFactories = h.d.a.c.e0.h_2.C2(new AdapterDelegate[]{
            new JuzHeaderFactory(false, 1),
            new SurahAdapterDelegate(false, 1)
    });

    public ReciteListAdapter(List<? extends Object> list, ItemClickListener itemClickListener) {
        o.e(list, "items");
        o.e(itemClickListener, "recyclerViewOnItemClickListener");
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
    public void onBindViewHolder(RecyclerView.b0 holder, int i) {
        o.e(holder, "holder");
        // This repeats the type test instead of calling holder.getItemViewType, so it has to stay
        // in step with getItemViewType.
        viewHolderFactories.get(!(items.get(i) instanceof JuzItem) ? 1 : 0).bindViewHolder(items, holder, i);
        holder.a_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reports the position captured at bind time; if rows move without a rebind, the
                // click goes to the old index.
                itemClickListener.onItemClicked(i);
            }
        });
    }

    @Override
    public RecyclerView.b0 onCreateViewHolder(ViewGroup viewGroup, int i) {
        o.e(viewGroup, "parent");
        // The view type is used directly as the delegate index, so it can only be 0 or 1.
        return viewHolderFactories.get(i).createViewHolder(viewGroup);
    }
}
