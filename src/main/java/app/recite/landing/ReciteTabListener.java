/*
 * Forwards each tab selection to ReciteFragment.selectTab by position; unselect and reselect
 * events are ignored, so tapping the current tab does nothing.
 */
package app.recite.landing;

import com.google.android.material.tabs.TabLayout;

public final class ReciteTabListener implements TabLayout.OnTabSelectedListener {
    public final ReciteFragment fragment;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            fragment.selectTab(tab.getPosition());
        }
    }

    public ReciteTabListener(ReciteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
