package app.quran.view;

import l.z.c.o;

/**
 * A span of page text from start to end, as used by the highlight logic.
 */
public final class LineRange {
   public final Position start;
   public final Position end;

   public LineRange(Position start, Position end) {
      o.e(start, "start");
      o.e(end, "end");
      this.start = start;
      this.end = end;
   }
}
