/*
 * Keeps the activity's background view in step with a bottom sheet's position, fading it as the
 * sheet slides and hiding or showing it when the sheet settles.
 */
package app.result;

import android.view.View;

import app.core.IdResources;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorvevia.funmurojaah.result.ResultActivity;

public final class ResultSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ResultActivity activity;

    public ResultSheetCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        View background = activity.findViewById(IdResources.background);
        background.setVisibility(View.VISIBLE);
        // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
        // (expanded); this maps them to alpha 0, 0.5 and 1.
        background.setAlpha((slideOffset + 1) / 2);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Hidden makes the background GONE and expanded makes it VISIBLE; all other states leave
        // its visibility as onSlide set it.
        switch (newState) {
            case BottomSheetBehavior.STATE_HIDDEN:
                activity.findViewById(IdResources.background).setVisibility(View.GONE);
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                activity.findViewById(IdResources.background).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
