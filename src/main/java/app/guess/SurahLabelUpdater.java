/*
 * A one-argument function that shows a chosen SurahMetaData in the activity's surah text field. It
 * also stores the surah number as a tag on that field.
 */
package app.guess;

import app.core.IdResources;
import app.model.SurahMetaData;

import com.lorvevia.funmurojaah.guess_surah.GuessSurahActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SurahLabelUpdater extends Lambda implements Function1 {

    public final GuessSurahActivity activity;


    @Override
    public final Object invoke(Object p1) {
        SurahMetaData it = (SurahMetaData)p1;
        // The label is number, a spaced colon, then name; for example, number 2 with name N gives
        // "2 : N".
        String label = it.surahNumber + " : " + it.surahName;
        GuessSurahActivity.getBindingOf(activity).editTextSurah.setText(label);
        // The number is kept as a tag under IdResources.selected_verse, so it can be read back
        // without parsing the label text.
        GuessSurahActivity.getBindingOf(activity).editTextSurah.setTag(IdResources.selected_verse, it.surahNumber);
        return Unit.INSTANCE;
    }

    public SurahLabelUpdater(GuessSurahActivity activity) {
        super(1);
        this.activity = activity;
    }
}
