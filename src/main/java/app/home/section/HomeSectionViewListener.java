/*
 * Receives a section's item taps and its bottom-button taps by section id.
 */
package app.home.section;

import app.home.sections.SectionItem;

public interface HomeSectionViewListener {
    void onItemSelected(String sectionId, SectionItem item);

    void onMoreClicked(String sectionId);
}
