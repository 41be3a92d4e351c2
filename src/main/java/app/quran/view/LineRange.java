/*
 * Start and end Position of a span of page text. renderLines reads them as line and column among
 * the non-blank lines.
 */
package app.quran.view;

import kotlin.jvm.internal.Intrinsics;

public final class LineRange {
   public final Position start;
   public final Position end;

   public LineRange(Position start, Position end) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(end, "end");
      this.start = start;
      this.end = end;
   }
}
