package app.recite.page;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import l.z.c.o;

/**
 * Pager adapter for the recite screen with a fixed page count.
 */
public final class PageAdapter extends FragmentStateAdapter {
    public static final PageAdapterCompanion Companion = new PageAdapterCompanion(null);

    public PageAdapter(q.b.k.h_2 activity) {
        super(activity);
        o.e(activity, "activity");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        // Fixed count of 604 pages; positions therefore run from 0 to 603.
        return 604;
    }

    public static final class PageAdapterCompanion {
        public PageAdapterCompanion(l.z.c.h_2 marker) {
        }
    }
}
