/*
 * Adapter delegate for the recite list's surah rows: createViewHolder inflates item_recite_surah
 * and applies the starting-page flag, and bindViewHolder casts the row at the position and copies
 * its surah fields and page into the holder's texts.
 */
package app.recite.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.funmurojaah.R;
import app.ui.adapter.AdapterDelegate;

import java.util.List;

/**
 * Creates and binds the recite list's surah rows: number, name, number of verses and the page the
 * surah starts on (a SurahPagePosition).
 */
public final class SurahAdapterDelegate implements AdapterDelegate<SurahListViewHolder> {
    /**
     * Fixed for the delegate's life, so hiding happens once per holder at creation and survives
     * recycling; binding still sets the page text.
     */
    public final boolean hideStartingPage;

    public SurahAdapterDelegate(boolean hideStartingPage) {
        this.hideStartingPage = hideStartingPage;
    }

    @Override
    public SurahListViewHolder createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recite_surah, viewGroup, false);
        SurahListViewHolder viewHolder = new SurahListViewHolder(itemView, null, null, null, null, 30);
        if (hideStartingPage) {
            viewHolder.textViewStartingPage.setVisibility(View.GONE);
        }
        return viewHolder;
    }

    @Override
    public void bindViewHolder(List<? extends Object> list, RecyclerView.ViewHolder viewHolder, int position) {
        SurahListViewHolder holder = (SurahListViewHolder) viewHolder;
        // Only SurahPagePosition rows may reach this delegate; any other item type throws
        // ClassCastException here.
        SurahPagePosition item = (SurahPagePosition) list.get(position);
        holder.textViewSurahNumber.setText(String.valueOf(item.surahMetaData.surahNumber));
        holder.textViewSurahName.setText(item.surahMetaData.surahName);
        // The count goes into the number_of_verses format string as text.
        holder.textViewNumberOfVerse.setText(holder.itemView.getContext().getString(R.string.number_of_verses, String.valueOf(item.surahMetaData.numberOfVerses)));
        holder.textViewStartingPage.setText(String.valueOf(item.pageNumber));
    }
}
