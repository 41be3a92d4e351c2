package app.recite.page;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import com.lorvevia.funmurojaah.R;

import kotlin.jvm.internal.Intrinsics;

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
        TextView textViewSurahName = (TextView) this.activity.findViewById(R.id.text_view_surah_name);
        Intrinsics.checkNotNullExpressionValue(textViewSurahName, "text_view_surah_name");
        RecitePresenter recitePresenter = this.activity.presenter;
        // A missing presenter is a programming error: both branches end by throwing instead of
        // leaving labels half updated.
        if (recitePresenter != null) {
            textViewSurahName.setText(recitePresenter.surahRepository.getSurah(recitePresenter.quranPageRepository.getVerseRangeOfPage(lastIndex).start.surahNumber).surahName);
            TextView textViewJuz = (TextView) this.activity.findViewById(R.id.text_view_juz);
            Intrinsics.checkNotNullExpressionValue(textViewJuz, "text_view_juz");
            RecitePageActivity recitePageActivity = this.activity;
            int juz = R.string.text_juz;
            Object[] objArr = new Object[1];
            RecitePresenter recitePresenter2 = recitePageActivity.presenter;
            if (recitePresenter2 != null) {
                objArr[0] = recitePresenter2.quranPageRepository.getJuzOfPage(lastIndex);
                textViewJuz.setText(recitePageActivity.getString(juz, objArr));
                TextView textViewPage = (TextView) this.activity.findViewById(R.id.text_view_page);
                Intrinsics.checkNotNullExpressionValue(textViewPage, "text_view_page");
                // The page label shows the raw current page index, with no offset applied.
                textViewPage.setText(String.valueOf(lastIndex));

                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public PageChangeListener(RecitePageActivity recitePageActivity) {
        this.activity = recitePageActivity;
    }
}
