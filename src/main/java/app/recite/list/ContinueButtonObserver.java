/*
 * Keeps the continue button in step with the view model's continue LiveData. Each time a value
 * arrives, it asks the fragment's view model for the last recite position and shows the button. It
 * then labels the button with that surah's name and verse number. The fragment's view must exist
 * while this runs.
 */
package app.recite.list;

import android.view.View;
import android.widget.Button;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.core.IdResources;
import app.core.StringIds;
import app.model.VerseMetaData;
import app.ui.adapter.Dimension;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ContinueButtonObserver<T> implements Observer {
    public final ReciteListFragment fragment;

    public ContinueButtonObserver(ReciteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        VerseMetaData verseMetaData = (VerseMetaData) t;
        // The position comes from the view model's continue LiveData value as resolved by the
        // surah repository, read at the moment of the change.
        Dimension lastRecitePosition = this.fragment.getPresenter().getLastRecitePosition();
        Button button = (ExtendedFloatingActionButton) fragment.findCachedViewById(IdResources.button_continue);
        // findCachedViewById returns null when the fragment has no view or the layout lacks the
        // id; this check then throws with "button_continue".
        Intrinsics.checkNotNullExpressionValue(button, "button_continue");
        // Visibility is set on every value, so the button shows from the first value onward.
        button.setVisibility(View.VISIBLE);
        ReciteViewModel presenter = this.fragment.getPresenter();



        // Dimension holds the surah number and then the verse number, as built
        // in getLastRecitePosition.
        String surahName = presenter.surahRepository.getSurah(lastRecitePosition.surahNumber).surahName;
        int verseNumber = lastRecitePosition.ayahNumber;
        // The format string receives the surah name first and the verse number second, in that
        // order.
        button.setText(fragment.getString(StringIds.button_continue_recite, surahName, Integer.valueOf(verseNumber)));
    }
}
