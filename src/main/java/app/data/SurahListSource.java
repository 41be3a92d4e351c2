/*
 * Provides the list of surahs for a given language string.
 */
package app.data;

import com.lorvevia.funmurojaah.gateway.datamodel.SurahDataModel;

import java.util.List;

public interface SurahListSource {
    List<SurahDataModel> getSurahList(String language);
}
