/*
 * Page text as lines, blank ones included, plus ranges whose line numbers count only non-blank
 * lines. The fragment lays out one row per line.
 */
package app.quran.view;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageContent {
   public final List<String> lines;
   public final List<LineRange> verseRanges;

   public PageContent(List<String> lines, List<LineRange> versesLineRange) {
      Intrinsics.checkNotNullParameter(lines, "lines");
      Intrinsics.checkNotNullParameter(versesLineRange, "versesLineRange");
      this.lines = lines;
      this.verseRanges = versesLineRange;
   }
}
