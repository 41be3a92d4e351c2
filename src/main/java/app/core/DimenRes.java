package app.core;

import com.lorvevia.funmurojaah.R;

/**
 * Dimensions of the app under the name its code imports;
 * the values are the ones aapt generates in the app's R.dimen.
 */
public final class DimenRes {
    /**
     * Each field must name an existing dimen resource, or the build fails here.
     */
    public static final int homeSpacing = R.dimen.homeSpacing;
    public static final int spacing_s = R.dimen.spacing_s;
    public static final int spacing_xxs = R.dimen.spacing_xxs;
    public static final int tooltip = R.dimen.tooltip;

    private DimenRes() {
    }
}
