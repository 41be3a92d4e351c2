/*
 * RecyclerView adapter over a mixed list: JuzItem entries have view type 0 and every other entry
 * has type 1. Each type indexes viewFactories, where entry 0 is the juz header factory and entry 1
 * the fennoria item factory, and that factory creates and binds the holder.
 */
package com.lorvevia.funmurojaah.fennoria;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.item.JuzHeaderFactory;
import app.home.item.JuzItem;
import app.listeners.ItemClickListener;
import app.ui.adapter.AdapterDelegate;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final, so the list can be swapped by assigning this field; getItemCount reads its size
     * on each call.
     */
    public List<?> itemDataList;
    public final List<AdapterDelegate<?>> viewFactories;
    public ItemClickListener quizClickListener;
    public ItemClickListener historyClickListener;

    public MainAdapter(List list, int mask) {
        // bit 1 of the mask starts the adapter with an empty list
        List items;
        // Without bit 1 the passed list is used.
        if ((mask & 1) != 0) {
            items = CollectionsKt.emptyList();
        } else {
            items = list;
        }
        Intrinsics.checkNotNullParameter(items, "itemDataList");
        this.itemDataList = items;
        // Order matters: index 0 must be the JuzItem factory and index 1 the other one, matching
        // the numbers getItemViewType returns.
        this.viewFactories = CollectionsKt.listOf(new AdapterDelegate<?>[]{new JuzHeaderFactory(true), new FennoriaItemFactory(this)});
    }

    public MainAdapter() {
        // Mask 1 makes the passed null list irrelevant and starts the adapter empty.
        this(null, 1);
    }

    @Override
    public int getItemViewType(int position) {
        return !(this.itemDataList.get(position) instanceof JuzItem) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return this.viewFactories.get(viewType).createViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Recomputes the type from the item with the same rule as getItemViewType, so the factory
        // that binds a position is the one that created its holder.
        this.viewFactories.get(!(this.itemDataList.get(position) instanceof JuzItem) ? 1 : 0).bindViewHolder(this.itemDataList, holder, position);
    }

    @Override
    public int getItemCount() {
        return this.itemDataList.size();
    }
}
