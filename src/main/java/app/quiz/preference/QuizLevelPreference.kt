package app.quiz.preference

import android.content.Context

/**
 * The quiz level last chosen in the preference dialog, kept on the device as its verseCount;
 * Medium until one is chosen.
 */
class QuizLevelPreference(context: Context) {
    private val preferences = context.getSharedPreferences("QuizPreference", Context.MODE_PRIVATE)

    fun getLevel(): Int = preferences.getInt(LEVEL_KEY, MediumLevel.MEDIUM.verseCount)

    fun setLevel(verseCount: Int) {
        // apply saves in the background, but getLevel sees the new value at once.
        preferences.edit().putInt(LEVEL_KEY, verseCount).apply()
    }

    private companion object {
        const val LEVEL_KEY = "QUIZ_LEVEL"
    }
}
