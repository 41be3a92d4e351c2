/*
 * Persists the most recently read verse range and its date into caller-supplied SharedPreferences
 * under four fixed keys. Each save overwrites the values from the previous save, so only one
 * last-read position is ever kept.
 */
package app.fennoria.data;

import android.content.SharedPreferences;

import app.model.VerseMetaDataRange;
import app.model.history.DateValue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LastReadStore {

  public static final Companion Companion = new Companion(null);

  public final SharedPreferences preferences;

  public LastReadStore(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    this.preferences = sharedPreferences;
  }

  /**
   * Saves the date as its string form, plus the range's surah and its start and end verses.
   */
  public final void saveLastRead(DateValue localDate, VerseMetaDataRange verseMetaData) {
    Intrinsics.checkNotNullParameter(localDate, "localDate");
    Intrinsics.checkNotNullParameter(verseMetaData, "verseMetaData");
    // The surah number comes from the start of the range only; apply() queues the write to disk in
    // the background and reports no result.
    preferences.edit()
        .putString("DATE_KEY", localDate.toString())
        .putInt("SURAH_KEY", verseMetaData.start.surahNumber)
        .putInt("START_VERSE_KEY", verseMetaData.start.ayahNumber)
        .putInt("END_VERSE_KEY", verseMetaData.end.ayahNumber)
        .apply();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
