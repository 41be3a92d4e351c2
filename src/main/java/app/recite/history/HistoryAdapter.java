package app.recite.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one recitation history entry per row; the list is used as given, so changes to it need a
 * new adapter or a notify call.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    public final List<HistoryItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recite_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare…e_history, parent, false)");
        // The null arguments and 62 are passed as the holder constructor expects; only the item
        // view is supplied here.
        return new ReciteHistoryViewHolder(itemView, null, null, null, null, null, 62);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReciteHistoryViewHolder viewHolder = (ReciteHistoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final HistoryItem item = items.get(position);
        viewHolder.textViewTime.setText(item.time);
        viewHolder.textViewStartVerse.setText(item.startVerse);
        viewHolder.textViewEndVerse.setText(item.endVerse);
        TextView textView = viewHolder.textViewNumberOfPage;
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // Page and minute counts are formatted through string resources, so the unit words come
        // from resources rather than code.
        textView.setText(itemView.getContext().getString(R.string.pages, item.pageCount));
        textView = viewHolder.textViewDuration;
        itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        textView.setText(itemView.getContext().getString(R.string.minutes, item.minuteCount));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public HistoryAdapter(List<HistoryItem> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }
}
