package app.recite.page;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.quran.view.QuranPageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feeds ViewPager2 a QuranPageFragment for each of a fixed 604 pages. Adapter positions map in
 * reverse, so position 0 shows page 604 and position 603 shows page 1 (604 - 603).
 */
public final class PageAdapter extends FragmentStateAdapter {
    public PageAdapter(AppCompatActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        // Fixed count; valid positions run from 0 to 603.
        return 604;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // Position 0 is the last page (604): the pages run right to left.
        return new QuranPageFragment(604 - position, 0, 0, 6);
    }
}
