/*
 * Line and column on a page, ordered by line and then by column. compareTo returns the difference,
 * so (2,9) against (3,0) gives -1.
 */
package app.quran.view;

import kotlin.jvm.internal.Intrinsics;

public final class Position implements Comparable<Position> {
   public final int line;
   public final int column;

   public Position(int line, int column) {
      this.line = line;
      this.column = column;
   }

   @Override
   public int compareTo(Position other) {
      Intrinsics.checkNotNullParameter(other, "other");
      return this.line != other.line ? this.line - other.line : this.column - other.column;
   }
}
