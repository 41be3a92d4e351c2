/*
 * Each constant copies the R.string ID of the same name. The class has no state or behaviour
 * beyond that. An ID turns into text only through a Context or Resources lookup, which picks the
 * variant for the current locale. Renaming or deleting a string resource stops compilation here
 * until its field follows.
 */
package app.core;

import com.lorvevia.funmurojaah.R;

/**
 * Strings of the app under the name its code imports;
 * the values are the ones aapt generates in the app's R.string.
 */
public final class StringIds {
    /**
     * From here to try_again_in the entries run in alphabetical order of resource name.
     */
    public static final int button_continue_recite = R.string.button_continue_recite;
    public static final int button_fennoria_continue = R.string.button_fennoria_continue;
    public static final int button_fennoria_never_did = R.string.button_fennoria_never_did;
    public static final int button_lets_fennoria_again = R.string.button_lets_fennoria_again;
    public static final int choose_surah = R.string.choose_surah;
    public static final int default_splash_message = R.string.default_splash_message;
    public static final int default_splash_message_source = R.string.default_splash_message_source;
    public static final int description_enable_all_surah_info = R.string.description_enable_all_surah_info;
    public static final int error_invalid_starting_verse = R.string.error_invalid_starting_verse;
    public static final int error_no_connection = R.string.error_no_connection;
    public static final int error_server = R.string.error_server;
    public static final int error_unexpected = R.string.error_unexpected;
    public static final int fennoria_counter = R.string.fennoria_counter;
    public static final int home_greeting = R.string.home_greeting;
    public static final int incorrect_attempt_label = R.string.incorrect_attempt_label;
    public static final int language = R.string.language;
    public static final int minutes = R.string.minutes;
    public static final int number_of_verses = R.string.number_of_verses;
    public static final int okay = R.string.okay;
    public static final int pages = R.string.pages;
    public static final int progress_description_never_did = R.string.progress_description_never_did;
    public static final int progress_title_try = R.string.progress_title_try;
    public static final int session_counter = R.string.session_counter;
    public static final int share_result_chooser_title = R.string.share_result_chooser_title;
    public static final int surah_name = R.string.surah_name;
    public static final int text_guess_surah_no_data = R.string.text_guess_surah_no_data;
    public static final int text_juz = R.string.text_juz;
    public static final int text_loading = R.string.text_loading;
    public static final int text_login_first = R.string.text_login_first;
    public static final int text_no_recitation_history = R.string.text_no_recitation_history;
    public static final int text_recitation_history_login_encourage = R.string.text_recitation_history_login_encourage;
    public static final int text_today = R.string.text_today;
    public static final int text_version = R.string.text_version;
    public static final int text_yesterday = R.string.text_yesterday;
    public static final int title_enable_all_surah_info = R.string.title_enable_all_surah_info;
    public static final int title_history = R.string.title_history;
    public static final int try_again_in = R.string.try_again_in;
    /**
     * signInClient passes this string to requestIdToken, so Google sign-in returns an ID token
     * issued for that client. handleSignInResult then turns that ID token into a Firebase
     * credential. The entry sits outside the alphabetical run above.
     */
    public static final int default_web_client_id = R.string.default_web_client_id;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private StringIds() {
    }
}
