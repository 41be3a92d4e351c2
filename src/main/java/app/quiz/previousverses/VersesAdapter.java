/*
 * Shows a list of verses in a RecyclerView, one row per verse, and each row displays only the
 * verse's Arabic text. Rows are inflated from the Arabic text item layout and wrapped in
 * VerseViewHolder, which finds the text view by id.
 */
package app.quiz.previousverses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutIds;

import app.model.Verse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VersesAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored as given; later changes to it appear on screen only after the adapter is
     * notified.
     */
    public final List<Verse> verses;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only VerseViewHolder instances.
        VerseViewHolder verseViewHolder = (VerseViewHolder) holder;
        Intrinsics.checkNotNullParameter(verseViewHolder, "holder");
        verseViewHolder.arabicText.setText(((Verse) this.verses.get(position)).arabicText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_arabic_text_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…text_view, parent, false)");
        // A null view together with mask 2 makes the holder look up its text view in the inflated
        // row.
        return new VerseViewHolder(inflate, null, 2);
    }

    public VersesAdapter(List<Verse> list) {
        Intrinsics.checkNotNullParameter(list, "verseList");
        this.verses = list;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.verses.size();
    }
}
