/*
 * Pairs a required, non-null verse range with start and end values held as longs, and keeps all
 * three unchanged after construction.
 */
package app.model.history;

import app.model.VerseMetaDataRange;

import kotlin.jvm.internal.Intrinsics;

public final class VerseSpan {
   public final VerseMetaDataRange verseRange;
   public final long start;
   public final long end;


   public VerseSpan(VerseMetaDataRange verseRange, long start, long end) {
      Intrinsics.checkNotNullParameter(verseRange, "verseRange");
      this.verseRange = verseRange;
      this.start = start;
      this.end = end;
   }
}
