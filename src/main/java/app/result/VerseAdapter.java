/*
 * RecyclerView adapter that shows one row per pre-colored verse text. Each row is numbered from
 * verseOffset.
 */
package app.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutIds;

import java.util.List;

public final class VerseAdapter extends RecyclerView.Adapter<VerseViewHolder> {
    public final int verseOffset;
    public final List<CharSequence> verses;

    @SuppressWarnings("unchecked")
    public VerseAdapter(int verseOffset, List<? extends CharSequence> coloredVerseTextList) {
        this.verseOffset = verseOffset;
        // The list is only read, through size and get, so treating List<? extends CharSequence> as
        // List<CharSequence> holds here; adding to it through this field would not be type-safe.
        verses = (List<CharSequence>) coloredVerseTextList;
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_result, parent, false);
        return new VerseViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return verses.size();
    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, int position) {
        // The shown number is verseOffset plus position; with offset 5, position 0 shows "5" and
        // position 2 shows "7".
        holder.numberWidget.setText(String.valueOf(verseOffset + position));
        holder.arabicTextView.setText(verses.get(position));
    }
}
