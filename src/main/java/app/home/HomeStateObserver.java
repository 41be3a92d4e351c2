/*
 * Rebinds the home view keyed by section id with the newly posted section.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.home.section.HomeSectionView;
import app.home.sections.HomeSection;

/**
 * Shows a section reloaded alone in its view: kind 0 today's challenge, kind 1 kudos.
 */
public final class HomeStateObserver implements Observer<HomeSection> {
    public final int kind;
    public final HomeFragment home;

    public HomeStateObserver(int kind, HomeFragment home) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public void onChanged(HomeSection section) {
        // Any kind other than 0 picks the kudos view.
        HomeSectionView view = home.sectionViews.get(kind == 0 ? "today-challenge-section" : "kudos-section");
        // No view yet, or a null post, leaves the screen unchanged.
        if (view != null && section != null) {
            view.setViewModel(section);
        }
    }
}
