/*
 * Each constant copies the R.layout ID of the same name. The class holds nothing else, so it keeps
 * no state and needs no call order. Every field reads R.layout by name, so renaming or deleting a
 * layout file stops compilation here until the matching field is renamed or removed. A new layout
 * needs a field here only if code reaches it through this class.
 */
package app.core;

import com.lorvevia.funmurojaah.R;

/**
 * Layouts of the app under the name its code imports;
 * the values are the ones aapt generates in the app's R.layout.
 */
public final class LayoutIds {
    /**
     * Fields are grouped by prefix (activity_, dialog_, fragment_, item_, section_, widget_) and
     * run in alphabetical order of resource name.
     */
    public static final int activity_about_us = R.layout.activity_about_us;
    public static final int activity_debug_settings = R.layout.activity_debug_settings;
    public static final int activity_history = R.layout.activity_history;
    public static final int activity_incorrect_attempt = R.layout.activity_incorrect_attempt;
    public static final int activity_settings = R.layout.activity_settings;
    public static final int dialog_auto_next = R.layout.dialog_auto_next;
    public static final int dialog_encourage = R.layout.dialog_encourage;
    public static final int dialog_exit_confirmation = R.layout.dialog_exit_confirmation;
    public static final int dialog_previous_verses = R.layout.dialog_previous_verses;
    public static final int dialog_quiz_preference = R.layout.dialog_quiz_preference;
    public static final int fragment_fennoria = R.layout.fragment_fennoria;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_recite_history = R.layout.fragment_recite_history;
    public static final int fragment_recite_landing = R.layout.fragment_recite_landing;
    public static final int fragment_recite_list = R.layout.fragment_recite_list;
    public static final int item_arabic_button = R.layout.item_arabic_button;
    public static final int item_arabic_text_view = R.layout.item_arabic_text_view;
    public static final int item_history_content = R.layout.item_history_content;
    public static final int item_history_separator = R.layout.item_history_separator;
    public static final int item_juz = R.layout.item_juz;
    public static final int item_main = R.layout.item_main;
    public static final int item_recite_history = R.layout.item_recite_history;
    public static final int item_result = R.layout.item_result;
    public static final int section_home = R.layout.section_home;
    public static final int widget_clue = R.layout.widget_clue;
    public static final int widget_labeled_progressbar = R.layout.widget_labeled_progressbar;
    public static final int widget_number_stepper = R.layout.widget_number_stepper;
    public static final int widget_stepper = R.layout.widget_stepper;

    /**
     * The private constructor, together with the final class, leaves this usable only as a
     * constants holder.
     */
    private LayoutIds() {
    }
}
