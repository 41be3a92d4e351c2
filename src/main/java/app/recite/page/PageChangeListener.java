package app.recite.page;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import com.lorvevia.funmurojaah.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the page header whenever the pager scrolls. It first calls handlePageScroll on the
 * activity, then reads the current page and fills three labels: the surah name, the juz number
 * formatted through R.string.text_juz, and the page number. Lookups go through the activity's
 * presenter repositories. onPageScrolled fires repeatedly during a drag, so these lookups run on
 * every callback, not once per page change.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RecitePageActivity activity;

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RecitePageActivity.handlePageScroll(this.activity);

        int currentPage = this.activity.getCurrentPage();
        TextView textViewSurahName = this.activity.findViewById(R.id.text_view_surah_name);
        Intrinsics.checkNotNullExpressionValue(textViewSurahName, "text_view_surah_name");
        RecitePresenter recitePresenter = this.activity.presenter;
        // A missing presenter is a programming error: it throws instead of leaving the labels
        // unset.
        if (recitePresenter != null) {
            // The name comes from the surah of the page's first verse, so a page where a new surah
            // begins partway down still shows the earlier surah.
            textViewSurahName.setText(recitePresenter.surahRepository.getSurah(recitePresenter.quranPageRepository.getVerseRangeOfPage(currentPage).start.surahNumber).surahName);
            TextView textViewJuz = this.activity.findViewById(R.id.text_view_juz);
            Intrinsics.checkNotNullExpressionValue(textViewJuz, "text_view_juz");
            textViewJuz.setText(this.activity.getString(R.string.text_juz, recitePresenter.quranPageRepository.getJuzOfPage(currentPage)));
            TextView textViewPage = this.activity.findViewById(R.id.text_view_page);
            Intrinsics.checkNotNullExpressionValue(textViewPage, "text_view_page");
            // Shown as the bare page number, for example "1" for the last pager position.
            textViewPage.setText(String.valueOf(currentPage));

            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // Never reached, because the call above always throws; it only lets the method end without
        // a return.
        throw null;
    }

    public PageChangeListener(RecitePageActivity recitePageActivity) {
        this.activity = recitePageActivity;
    }
}
