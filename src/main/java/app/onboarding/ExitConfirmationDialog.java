/*
 * Bottom-sheet dialog that asks whether to exit and reports the answer through the onConfirm
 * callback: true for the exit button, false for continuing without login. onCreateView inflates
 * the layout and registers this dialog as the click listener of both buttons. onClick then
 * identifies the button through a view cache that is emptied when the view is destroyed.
 */
package app.onboarding;

import app.core.LayoutIds;
import app.core.IdResources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorvevia.funmurojaah.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExitConfirmationDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public final Function1<Boolean, Unit> onConfirm;

    /**
     * The callback is required, and the cast only narrows its wildcard parameter type to Boolean.
     */
    public ExitConfirmationDialog(Function1<? super Boolean, Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        this.onConfirm = (Function1<Boolean, Unit>) onConfirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.dialog_exit_confirmation, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Button exitButton = view.findViewById(IdResources.button_exit);
        exitButton.setOnClickListener(this);
        Button continueWithoutLoginButton = view.findViewById(IdResources.button_continue_without_login);
        continueWithoutLoginButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view is compared with the cached button lookups, and a click from any other
        // view is ignored. This method does not dismiss the dialog itself.
        if (Intrinsics.areEqual(view, findCachedViewById(R.id.button_exit))) {
            this.onConfirm.invoke(true);
        } else if (Intrinsics.areEqual(view, findCachedViewById(R.id.button_continue_without_login))) {
            this.onConfirm.invoke(false);
        }
    }

    /**
     * Returns null while there is no view; otherwise it returns the view found by id and stores it
     * per id until onDestroyView empties the cache.
     */
    public View findCachedViewById(int id) {
        if (cachedViews == null) cachedViews = new HashMap<>();
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) return null;
            view = rootView.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    public HashMap cachedViews;
}
