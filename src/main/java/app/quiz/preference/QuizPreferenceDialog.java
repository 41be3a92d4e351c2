/*
 * Bottom sheet that lets the user pick a quiz level and starting verse for one surah and hands the
 * outcome back through a callback. The caller supplies a QuizPreference under the "EXTRA_KEY"
 * argument, or sets preference directly, and sets listener. onCreateView shows the name and verse
 * count, checks the default level's chip and limits the stepper to 1 through the verse count.
 * Start runs StartClickListener, which validates, stores a QuizConfiguration in result and
 * dismisses. onDismiss then passes result to the listener, which gets null if Start never
 * succeeded.
 */
package app.quiz.preference;

import androidx.core.content.ContextCompat;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.lorvevia.funmurojaah.widget.NumberStepperWidget;

import app.core.ColorRes;
import app.core.IdResources;
import app.core.LayoutIds;
import app.core.StringIds;

import java.util.HashMap;

import kotlin.ranges.IntRange;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * A 3-in-1 dialog, works as preference, result, and check
 */
public final class QuizPreferenceDialog extends BottomSheetDialogFragment {

    /**
     * Filled from the arguments in onCreateView; without arguments it must be assigned before the
     * view is created, or reading surahName fails.
     */
    public QuizPreference preference;
    public kotlin.jvm.functions.Function1<? super QuizConfiguration, Unit> listener;
    /**
     * Stays null until Start passes validation, and onDismiss reads it.
     */
    public QuizConfiguration result;
    /**
     * Maps view ids to the views found by findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View root = inflater.inflate(LayoutIds.dialog_quiz_preference, container, false);

        if (this.getArguments() != null) {
            final Bundle it = getArguments();
            final Parcelable it1 = it == null ? null : it.getParcelable("EXTRA_KEY");
            // Arguments that are present but lack the "EXTRA_KEY" entry are rejected.
            if (it1 == null) throw new IllegalArgumentException("null param");
            preference = (QuizPreference) it1;
        }

        TextView surahNameView = root.findViewById(IdResources.text_view_surah_name);
        Intrinsics.checkNotNullExpressionValue(surahNameView, "text_view_surah_name");
        surahNameView.setText(preference.surahName);

        TextView numberOfVerses = root.findViewById(IdResources.text_view_number_of_verse);
        Intrinsics.checkNotNullExpressionValue(numberOfVerses, "text_view_number_of_verse");
        numberOfVerses.setText(this.getString(StringIds.number_of_verses, String.valueOf(preference.verseCount)));

        QuizLevel defaultLevel = preference.level;

        // Levels have no equals override, so this matches only the shared singletons; any other
        // instance leaves every chip unchecked.
        if (Intrinsics.areEqual(defaultLevel, EasyLevel.EASY)) {
            Chip easyChip = root.findViewById(IdResources.chip_easy);
            Intrinsics.checkNotNullExpressionValue(easyChip, "chip_easy");
            easyChip.setChecked(true);
        } else if (Intrinsics.areEqual(defaultLevel, MediumLevel.MEDIUM)) {
            Chip mediumChip = root.findViewById(IdResources.chip_medium);
            Intrinsics.checkNotNullExpressionValue(mediumChip, "chip_medium");
            mediumChip.setChecked(true);
        } else if (Intrinsics.areEqual(defaultLevel, HardLevel.HARD)) {
            Chip hardChip = root.findViewById(IdResources.chip_hard);
            Intrinsics.checkNotNullExpressionValue(hardChip, "chip_hard");
            hardChip.setChecked(true);
        }

        NumberStepperWidget startingVerse = root.findViewById(IdResources.number_stepper);
        final int maxVerse = preference.verseCount;
        // The range is inclusive, so a verse count of 7 allows start verses 1 through 7.
        startingVerse.setRange(new IntRange(1, maxVerse));
        NumberStepperWidget stepper = root.findViewById(IdResources.number_stepper);
        stepper.setValue(preference.startVerse, false);

        Button start = root.findViewById(IdResources.button_start);
        start.setOnClickListener( new StartClickListener(root, this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from the destroyed hierarchy from being returned after
        // the view is recreated.
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Looks a view up once per id and caches it. Before the view exists or after it is destroyed,
     * getView() is null, and null is returned without caching.
     */
    public View findCachedViewById(int key) {
        if (viewCache == null) viewCache = new HashMap();
        View cacheResult = (View) viewCache.get(key);
        if (cacheResult == null) {
            final View it = getView();
            if (it == null) return null;
            cacheResult = it.findViewById(key);
            viewCache.put(key, cacheResult);
        }
        return cacheResult;
    }

    public static boolean validateStartVerse(QuizPreferenceDialog quizPreferenceDialog) {
        final NumberStepperWidget stepper = (NumberStepperWidget) quizPreferenceDialog.findCachedViewById(IdResources.number_stepper);
        final IntRange range = stepper.getRange();
        // A stepper with no range counts as valid. Otherwise the value must lie inside the range,
        // so with range 1..7 a value of 9 fails.
        boolean it = range != null ? !range.contains(stepper.getValue()) : false;
        if (it) {
            final CoordinatorLayout parent = (CoordinatorLayout) quizPreferenceDialog.findCachedViewById(IdResources.layout_parent);
            final String message = quizPreferenceDialog.getString(StringIds.error_invalid_starting_verse);
            // Duration 0 is Snackbar.LENGTH_LONG, and the cast above requires layout_parent to be
            // a CoordinatorLayout.
            final Snackbar that = Snackbar.make(parent, message, 0);
            that.setBackgroundTint(ContextCompat.getColor(quizPreferenceDialog.requireContext(), ColorRes.redPrimary));
            that.show();
        }
        return !it;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        final kotlin.jvm.functions.Function1<? super QuizConfiguration, Unit> listener = this.listener;
        if (listener != null) {
            final QuizConfiguration it = result;
            // The listener receives null when no result was stored.
            listener.invoke(it);
        }
        super.onDismiss(dialog);
    }
}
