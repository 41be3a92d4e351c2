/*
 * Each concrete level passes its fixed verseCount (Easy 1, Medium 5, Hard 10) to this constructor;
 * the marker argument is ignored.
 */
package app.quiz.preference;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * User level/understanding on the verse selected.
 */
public abstract class QuizLevel implements Parcelable {

    public final int verseCount;

    public QuizLevel(int verseCount, DefaultConstructorMarker marker) {
        this.verseCount = verseCount;
    }
}
