package app.recite.page;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import app.R;

import l.z.c.o;

/**
 * On every scroll callback, refreshes the surah name, juz and page labels from the activity's
 * current page.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RecitePageActivity activity;

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RecitePageActivity.handlePageScroll(this.activity);

        // The labels follow the activity's current page rather than the position argument, so they
        // reflect whatever page the activity reports.
        int lastIndex = this.activity.getCurrentPage();
        TextView textViewSurahName = (TextView) this.activity.findCachedViewById(R.id.text_view_surah_name);
        o.d(textViewSurahName, "text_view_surah_name");
        RecitePresenter recitePresenter = this.activity.presenter;
        // A missing presenter is a programming error: both branches end by throwing instead of
        // leaving labels half updated.
        if (recitePresenter != null) {
            textViewSurahName.setText(recitePresenter.surahRepository.getSurah(recitePresenter.quranPageRepository.getPageRange(lastIndex).first.surahNumber).name);
            TextView textViewJuz = (TextView) this.activity.findCachedViewById(R.id.text_view_juz);
            o.d(textViewJuz, "text_view_juz");
            RecitePageActivity recitePageActivity = this.activity;
            int juz = R.string.text_juz;
            Object[] objArr = new Object[1];
            RecitePresenter recitePresenter2 = recitePageActivity.presenter;
            if (recitePresenter2 != null) {
                objArr[0] = recitePresenter2.quranPageRepository.getJuz(lastIndex);
                textViewJuz.setText(recitePageActivity.getString(juz, objArr));
                TextView textViewPage = (TextView) this.activity.findCachedViewById(R.id.text_view_page);
                o.d(textViewPage, "text_view_page");
                // The page label shows the raw current page index, with no offset applied.
                textViewPage.setText(String.valueOf(lastIndex));

                return;
            }
            o.n("presenter");
            throw null;
        }
        o.n("presenter");
        throw null;
    }

    public PageChangeListener(RecitePageActivity recitePageActivity) {
        this.activity = recitePageActivity;
    }
}
