package app.core;

import com.lorvevia.funmurojaah.R;

/**
 * View ids of the app under the name its code imports;
 * the values are the ones aapt generates in the app's R.id.
 */
public final class IdResources {
    public static final int background = R.id.background;
    public static final int button_action = R.id.button_action;
    public static final int button_arabic = R.id.button_arabic;
    public static final int button_bottom = R.id.button_bottom;
    public static final int button_continue_without_login = R.id.button_continue_without_login;
    public static final int button_dynamic_flag = R.id.button_dynamic_flag;
    public static final int button_exit = R.id.button_exit;
    public static final int button_next = R.id.button_next;
    public static final int button_prev = R.id.button_prev;
    public static final int button_see_result = R.id.button_see_result;
    public static final int button_start = R.id.button_start;
    public static final int card_view_all_time = R.id.card_view_all_time;
    public static final int card_view_one_time = R.id.card_view_one_time;
    public static final int checkbox_auto_next = R.id.checkbox_auto_next;
    public static final int chip_easy = R.id.chip_easy;
    public static final int chip_hard = R.id.chip_hard;
    public static final int chip_medium = R.id.chip_medium;
    public static final int edit_text_stepper = R.id.edit_text_stepper;
    public static final int image_view_add = R.id.image_view_add;
    public static final int image_view_back = R.id.image_view_back;
    public static final int image_view_right_icon = R.id.image_view_right_icon;
    public static final int image_view_subtract = R.id.image_view_subtract;
    public static final int labeled_progressbar = R.id.labeled_progressbar;
    public static final int layout_parent = R.id.layout_parent;
    public static final int layout_sections = R.id.layout_sections;
    public static final int number_stepper = R.id.number_stepper;
    public static final int progress_bar = R.id.progress_bar;
    public static final int radio_all_time = R.id.radio_all_time;
    public static final int radio_one_time = R.id.radio_one_time;
    public static final int recycler_view = R.id.recycler_view;
    public static final int recycler_view_history = R.id.recycler_view_history;
    public static final int recycler_view_surah = R.id.recycler_view_surah;
    public static final int search_view = R.id.search_view;
    public static final int selected_verse = R.id.selected_verse;
    public static final int separator_1 = R.id.separator_1;
    public static final int separator_2 = R.id.separator_2;
    public static final int separator_3 = R.id.separator_3;
    public static final int switch_enable_all_surah = R.id.switch_enable_all_surah;
    public static final int text_view_arabic = R.id.text_view_arabic;
    public static final int text_view_correct = R.id.text_view_correct;
    public static final int text_view_duration = R.id.text_view_duration;
    public static final int text_view_history_section = R.id.text_view_history_section;
    public static final int text_view_incorrect_1 = R.id.text_view_incorrect_1;
    public static final int text_view_incorrect_1_label = R.id.text_view_incorrect_1_label;
    public static final int text_view_incorrect_2 = R.id.text_view_incorrect_2;
    public static final int text_view_incorrect_2_label = R.id.text_view_incorrect_2_label;
    public static final int text_view_incorrect_3 = R.id.text_view_incorrect_3;
    public static final int text_view_incorrect_3_label = R.id.text_view_incorrect_3_label;
    public static final int text_view_info = R.id.text_view_info;
    public static final int text_view_message = R.id.text_view_message;
    public static final int text_view_number_of_verse = R.id.text_view_number_of_verse;
    public static final int text_view_range_end = R.id.text_view_range_end;
    public static final int text_view_range_name = R.id.text_view_range_name;
    public static final int text_view_range_start = R.id.text_view_range_start;
    public static final int text_view_score_value = R.id.text_view_score_value;
    public static final int text_view_session = R.id.text_view_session;
    public static final int text_view_skip = R.id.text_view_skip;
    public static final int text_view_stepper = R.id.text_view_stepper;
    public static final int text_view_subject = R.id.text_view_subject;
    public static final int text_view_subtitle = R.id.text_view_subtitle;
    public static final int text_view_surah_name = R.id.text_view_surah_name;
    public static final int text_view_time = R.id.text_view_time;
    public static final int text_view_title = R.id.text_view_title;
    public static final int text_view_user_token = R.id.text_view_user_token;
    public static final int text_view_verse_range = R.id.text_view_verse_range;
    public static final int widget_number = R.id.widget_number;

    private IdResources() {
    }
}
