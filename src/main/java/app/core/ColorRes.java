package app.core;

import com.lorvevia.funmurojaah.R;

/**
 * Colours of the app under the name its code imports;
 * the values are the ones aapt generates in the app's R.color.
 */
public final class ColorRes {
    /**
     * Renaming or removing a colour resource breaks the matching line here at compile time.
     */
    public static final int answerCorrect = R.color.answerCorrect;
    public static final int answerIncorrect = R.color.answerIncorrect;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int incorrect = R.color.incorrect;
    public static final int indicatorInactive = R.color.indicatorInactive;
    public static final int redPrimary = R.color.redPrimary;
    public static final int whitePrimary = R.color.whitePrimary;

    /**
     * Holds constants only and is never instantiated.
     */
    private ColorRes() {
    }
}
