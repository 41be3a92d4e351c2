/*
 * Hosts two child screens in one container, the recite list and the recitation history, and
 * switches tabs by hiding one and showing the other instead of replacing them. Tab 0 shows the
 * list with its search view, and any other tab shows the history and hides the search view. The
 * selected tab and both fragments are saved in the instance state and restored in onViewCreated,
 * so after recreation the same instances and tab return. Tab changes arrive through
 * ReciteTabListener and go to selectTab.
 */
package app.recite.landing;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;

import app.core.IdResources;
import app.core.LayoutIds;
import app.di.screen.ScreenComponentFactory;
import app.recite.history.HistoryFragment;
import app.recite.list.ReciteListFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ReciteFragment extends Fragment {
    /**
     * Both child fields are set in onViewCreated and must be set before selectTab or
     * onSaveInstanceState run, which throw otherwise.
     */
    public ReciteListFragment listFragment;
    public HistoryFragment historyFragment;
    public HashMap viewCache;

    /**
     * Index of the tab shown; written by selectTab and saved under lastTab.
     */
    public int selectedTab = 0;

    // Adds the fragment to the container hidden; selectTab decides which one is shown
    public final void addFragment(Fragment fragment) {
        // The children go into the manager that holds this fragment, not into a child manager.
        // That is why onViewCreated removes them itself when the view is made again.
        FragmentManager fragmentManager = requireFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(IdResources.layout_recite_container, fragment);
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commit();
    }

    public final void selectTab(int tab) {
        SearchView searchView;
        int visibility;
        FragmentManager fragmentManager = requireFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireFragmentManager()");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hide and show share one transaction, so the switch applies as a unit. Hidden fragments
        // stay started, which is why HistoryFragment defers its first fetch until it is shown.
        if (tab == 0) {
            HistoryFragment historyFragment = this.historyFragment;
            if (historyFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reciteHistoryFragment");
                throw null;
            }
            fragmentTransaction.hide(historyFragment);
            ReciteListFragment listFragment = this.listFragment;
            if (listFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reciteListFragment");
                throw null;
            }
            fragmentTransaction.show(listFragment);
            searchView = (SearchView) findCachedViewById(IdResources.search_view);
            Intrinsics.checkNotNullExpressionValue(searchView, "search_view");
            visibility = View.VISIBLE;
        } else {
            ReciteListFragment listFragment = this.listFragment;
            if (listFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reciteListFragment");
                throw null;
            }
            fragmentTransaction.hide(listFragment);
            HistoryFragment historyFragment = this.historyFragment;
            if (historyFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reciteHistoryFragment");
                throw null;
            }
            fragmentTransaction.show(historyFragment);
            searchView = (SearchView) findCachedViewById(IdResources.search_view);
            Intrinsics.checkNotNullExpressionValue(searchView, "search_view");
            visibility = View.GONE;
        }
        // The search view belongs to this fragment's layout and applies only to the list tab.
        searchView.setVisibility(visibility);
        fragmentTransaction.commit();
        // Recorded after the commit, so onSaveInstanceState saves the tab that is actually shown.
        this.selectedTab = tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the cached views belong to the destroyed hierarchy and must not be
        // handed out for a new view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("lastTab");

            // Reuses the instances the manager restored under the keys written in
            // onSaveInstanceState; a null or wrongly typed result falls back to a new instance
            // that is not added here.
            Fragment savedListFragment = requireFragmentManager().getFragment(savedInstanceState, "reciteListFragment");
            if (!(savedListFragment instanceof ReciteListFragment)) {
                savedListFragment = null;
            }
            ReciteListFragment existingListFragment = (ReciteListFragment) savedListFragment;
            if (existingListFragment != null) {
                listFragment = existingListFragment;
            } else {
                listFragment = new ReciteListFragment();
            }

            Fragment savedHistoryFragment = requireFragmentManager().getFragment(savedInstanceState, "reciteHistoryFragment");
            if (!(savedHistoryFragment instanceof HistoryFragment)) {
                savedHistoryFragment = null;
            }
            HistoryFragment existingHistoryFragment = (HistoryFragment) savedHistoryFragment;
            if (existingHistoryFragment != null) {
                historyFragment = existingHistoryFragment;
            } else {
                historyFragment = new HistoryFragment();
            }
        } else {
            // No saved state: both fragments are added hidden, and selectTab below reveals one. A
            // view made again while this fragment lived on (back stack) first removes the children
            // of the old view, whose views went with it.
            if (listFragment != null) {
                requireFragmentManager().beginTransaction().remove(listFragment).remove(historyFragment).commit();
            }
            listFragment = new ReciteListFragment();
            addFragment(listFragment);
            historyFragment = new HistoryFragment();
            addFragment(historyFragment);
        }

        Application application = (Application) view.getContext().getApplicationContext();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        ScreenComponentFactory.createScreenComponent(application, lifecycle);

        TabLayout tabLayout = (TabLayout) findCachedViewById(IdResources.tab_layout);
        // The tab is selected before the listener is added, so this restore does not reach
        // selectTab twice; selectTab is then called directly because no listener heard the
        // selection.
        tabLayout.selectTab(tabLayout.getTabAt(selectedTab), true);
        selectTab(selectedTab);

        tabLayout.addOnTabSelectedListener(new ReciteTabListener(this));
    }

    /**
     * Same caching lookup as in HistoryFragment: returns null when there is no view, and an id
     * that found nothing is retried on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(LayoutIds.fragment_recite_landing, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // putFragment stores a reference that the same manager resolves on restore, so both
        // fragments have to be added to that manager when this runs.
        outState.putInt("lastTab", selectedTab);

        FragmentManager fragmentManager = requireFragmentManager();
        ReciteListFragment listFragment = this.listFragment;
        if (listFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reciteListFragment");
            throw null;
        }
        fragmentManager.putFragment(outState, "reciteListFragment", listFragment);
        HistoryFragment historyFragment = this.historyFragment;
        if (historyFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reciteHistoryFragment");
            throw null;
        }
        fragmentManager.putFragment(outState, "reciteHistoryFragment", historyFragment);
    }
}
