/*
 * Bottom sheet, inflated from dialog_auto_next, that offers a one-time or an all-time auto-next
 * choice through two cards and two radio buttons. Checking a radio hands the matching choice
 * object to onSelected and posts a delayed dismiss. The cards get CardClickListener instances
 * built with 0 and 1. The callback lives only in this instance, so a copy rebuilt by the framework
 * through the no-argument constructor has a no-op callback and closes itself in onCreate.
 */
package app.quiz.autonext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.core.IdResources;
import app.core.LayoutIds;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AutoNextDialog extends BottomSheetDialogFragment {
    public final kotlin.jvm.functions.Function1<AutoNextChoice, Unit> onSelected;

    /**
     * @param onSelected called when a choice is checked; the dialog dismisses itself shortly after
     */
    public AutoNextDialog(kotlin.jvm.functions.Function1<? super AutoNextChoice, Unit> onSelected) {
        super();
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        // Narrowing the wildcard type lets the radio listeners call invoke with an AutoNextChoice
        // directly.
        this.onSelected = (kotlin.jvm.functions.Function1<AutoNextChoice, Unit>) onSelected;
    }

    public AutoNextDialog() {
        // The framework recreates fragments through this constructor; the callback ignores the
        // choice and returns Unit.
        this(choice -> Unit.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the framework, the dialog has lost its callback, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View root = inflater.inflate(LayoutIds.dialog_auto_next, container, false);

        CardView oneTimeCard = root.findViewById(IdResources.card_view_one_time);
        // The one-time card gets 0 and the all-time card gets 1, each together with the root view.
        oneTimeCard.setOnClickListener( new CardClickListener(0, root));

        CardView allTimeCard = root.findViewById(IdResources.card_view_all_time);
        allTimeCard.setOnClickListener( new CardClickListener(1, root));

        MaterialRadioButton oneTimeRadio = root.findViewById(IdResources.radio_one_time);
        oneTimeRadio.setOnCheckedChangeListener( new OneTimeListener(root, this));

        MaterialRadioButton allTimeRadio = root.findViewById(IdResources.radio_all_time);
        allTimeRadio.setOnCheckedChangeListener( new AllTimeListener(root, this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
