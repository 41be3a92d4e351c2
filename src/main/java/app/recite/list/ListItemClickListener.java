package app.recite.list;

import android.content.Intent;

import app.home.item.JuzItem;
import app.listeners.ItemClickListener;
import app.model.VerseMetaData;
import app.ui.adapter.Dimension;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import java.util.List;

/**
 * Opens the page reader from a recite list row: a surah row at its first verse, a juz header at the
 * first verse of the juz's starting page.
 */
public final class ListItemClickListener implements ItemClickListener {
    public final ReciteListObserver<?> observer;
    public final List<Object> items;

    public ListItemClickListener(ReciteListObserver<?> observer, List<Object> items) {
        this.observer = observer;
        this.items = items;
    }

    @Override
    public void onItemClicked(int position) {
        ReciteListFragment fragment = observer.fragment;
        // position indexes this list, so it must hold the same items, in the same order, as the
        // adapter shows.
        Object item = items.get(position);
        Dimension startingVerse;
        // Any item that is not a JuzItem is cast to SurahPagePosition. Another item type would
        // throw ClassCastException.
        if (item instanceof JuzItem) {
            // The first verse of the page can be in the middle of a surah.
            VerseMetaData start = fragment.getPresenter().quranPageRepository.getVerseRangeOfPage(((JuzItem) item).startingPage).start;
            startingVerse = new Dimension(start.surahNumber, start.ayahNumber);
        } else {
            // A surah row always opens at verse 1.
            startingVerse = new Dimension(((SurahPagePosition) item).surahMetaData.surahNumber, 1);
        }
        // The reader receives the start verse as a Dimension under this key.
        fragment.startActivity(new Intent(fragment.requireContext(), RecitePageActivity.class)
                .putExtra("STARTING_VERSE_BUNDLE_KEY", startingVerse));
    }
}
