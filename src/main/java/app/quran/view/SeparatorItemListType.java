/*
 * Gson type token that captures the generic type ArrayList of SeparatorItem at runtime.
 */
package app.quran.view;

import com.lorvevia.funmurojaah.quran_view.SeparatorItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SeparatorItemListType extends TypeToken<ArrayList<SeparatorItem>> {
}
