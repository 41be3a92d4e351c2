/*
 * Rebuilds the fragment's section list each time a new list is posted. The container is emptied
 * first. Each HomeSection then becomes a HomeSectionView bound to its model, gets the fragment as
 * its listener and is stored in sectionViews by id. It is added to the container after a spacer.
 */
package app.home;

import app.core.IdResources;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import app.core.DimenRes;
import app.home.sections.HomeSection;
import app.home.section.HomeSectionView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SectionsObserver implements Observer {

    public final HomeFragment home;

    public SectionsObserver(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onChanged(Object obj) {
        // The value is treated as a list; a null value fails the not-null check below, after the
        // container has already been emptied.
        Iterable list = (List) obj;
        ((LinearLayout) this.home.findCachedViewById(IdResources.layout_sections)).removeAllViews();
        Intrinsics.checkNotNullExpressionValue(list, "list");
        for (HomeSection homeSection : (Iterable<HomeSection>) list) {
            Context requireContext = home.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // A new view is built for each section on every update, so no view is reused from one
            // list to the next.
            HomeSectionView homeSectionView = new HomeSectionView(requireContext, null, 0, 6);
            homeSectionView.setViewModel(homeSection);
            homeSectionView.setHomeSectionViewListener(this.home);
            home.sectionViews.put(homeSection.id, homeSectionView);
            int dimensionPixelSize = home.getResources().getDimensionPixelSize(DimenRes.homeSpacing);
            // Each section is preceded by a full-width gap of the homeSpacing dimension.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimensionPixelSize);
            LinearLayout linearLayout = (LinearLayout) home.findCachedViewById(IdResources.layout_sections);
            Context context = home.getContext();
            linearLayout.addView(new Space(context), layoutParams);
            ((LinearLayout) home.findCachedViewById(IdResources.layout_sections)).addView(homeSectionView);
        }
    }
}
