package app.quran.view;

import l.z.c.o;

/**
 * Orders text positions line first, then column within the line.
 */
public final class Position implements Comparable<Position> {
   public final int line;
   public final int column;

   public Position(int line, int column) {
      this.line = line;
      this.column = column;
   }

   @Override
   public int compareTo(Position other) {
      o.e(other, "other");
      int thisLine = this.line;
      int otherLine = other.line;
      return thisLine != otherLine ? thisLine - otherLine : this.column - other.column;
   }
}
