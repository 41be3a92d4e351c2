/*
 * RecyclerView adapter that renders each OptionViewModel as a button from item_arabic_button and
 * reports taps by position. Each bind installs a fresh click listener that carries the bound
 * position. That listener reads the adapter's itemClickListener at tap time, so the callback can
 * be set or replaced after the list is shown.
 */
package app.quiz.options;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ColorRes;
import app.core.LayoutIds;
import app.listeners.ItemClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    public final List<OptionViewModel> options;
    /**
     * Stays null until a caller assigns it, and taps are ignored until then.
     */
    public ItemClickListener itemClickListener;

    public OptionAdapter(List<OptionViewModel> options) {
        super();
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(LayoutIds.item_arabic_button, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ic_button, parent, false)");
        // Passing null with flags 2 makes the holder find button_arabic inside the inflated view
        // itself.
        return new OptionViewHolder(view, null, 2);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final OptionViewModel option = options.get(position);
        final Button button = holder.button;
        button.setOnClickListener(new OptionClickListener(this, position, option, holder));
        button.setText(option.text);

        final Integer backgroundColor = option.backgroundColor;
        // Only options with a color are tinted, and their text then switches to whitePrimary.
        if (backgroundColor != null) {
            button.setBackgroundColor(backgroundColor.intValue());
            final View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            button.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorRes.whitePrimary));
        }
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the count tracks its current size; changes to the list
        // still need a RecyclerView notify call before they are redrawn.
        return options.size();
    }
}
