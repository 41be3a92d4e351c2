package app.home.exit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.core.IdResources;
import app.core.LayoutIds;

import h.d.a.c.s.e;

import java.util.HashMap;

import l.r_2;
import l.z.b.l_2;
import l.z.c.o;

/**
 * Bottom-sheet style dialog that reports the user's choice through onConfirm: true for exit, false
 * for continuing without login.
 */
public final class ExitConfirmationDialog extends e implements View.OnClickListener {

    public final l_2<Boolean, r_2> onConfirm;

    public ExitConfirmationDialog(l_2<? super Boolean, r_2> onConfirm) {
        o.e(onConfirm, "onConfirm");
        this.onConfirm = (l_2<Boolean, r_2>) onConfirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o.e(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.dialog_exit_confirmation, container, false);
        o.d(view, "view");
        Button exitButton = view.findViewById(IdResources.button_exit);
        exitButton.setOnClickListener(this);
        Button continueWithoutLoginButton = view.findViewById(IdResources.button_continue_without_login);
        continueWithoutLoginButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to the destroyed view so a recreated view is looked
        // up afresh.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity against the cached lookups; a click from any other view
        // does nothing.
        if (o.a(view, _$_findCachedViewById(IdResources.button_exit))) {
            this.onConfirm.invoke(true);
        } else if (o.a(view, _$_findCachedViewById(IdResources.button_continue_without_login))) {
            this.onConfirm.invoke(false);
        }
    }

    /**
     * Caches findViewById results per id; returns null, without caching, when the root view is
     * gone.
     */
    public View _$_findCachedViewById(int id) {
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
