package app.quran.view;

import com.lorvevia.funmurojaah.quran_view.SeparatorItem;

import java.util.ArrayList;

/**
 * Carries the ArrayList of SeparatorItem element type.
 */
public final class SeparatorItemListType extends h.d.e.d0.a<ArrayList<SeparatorItem>> {
}
