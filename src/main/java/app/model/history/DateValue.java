/*
 * Calendar date ordered by year, then month, then day, with equals and hashCode over the same
 * three fields so they agree with that order. The companion's parse reads the year-month-day order
 * that toString writes, so parsing toString's output gives an equal value.
 */
package app.model.history;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateValue implements Comparable {
   public static final DateValue.Companion Companion = new DateValue.Companion((DefaultConstructorMarker)null);
   public final int day;
   public final int month;
   public final int year;

   public DateValue(int day, int month, int year) {
      this.day = day;
      this.month = month;
      this.year = year;
   }

   /**
    * Returns a difference, not only -1, 0 or 1. For 5/3/2021 against 1/4/2021 the years match, so
    * the result is month 3 minus 4, which is -1. Days count only when year and month both match.
    */
   @Override
   public int compareTo(Object other) {
      DateValue otherDateValue = (DateValue) other;
      Intrinsics.checkNotNullParameter(otherDateValue, "other");
      int left = this.year;
      int right = otherDateValue.year;
      if (left == right) {
         left = this.month;
         right = otherDateValue.month;
         if (left == right) {
            return this.day - otherDateValue.day;
         }
      }

      return left - right;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DateValue) {
            DateValue otherDateValue = (DateValue)other;
            if (this.day == otherDateValue.day && this.month == otherDateValue.month && this.year == otherDateValue.year) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return (this.day * 31 + this.month) * 31 + this.year;
   }

   @Override
   public String toString() {
      return this.year + "-" + this.month + "-" + this.day;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      /**
       * Splits on '-' and parses part 0 as the year, part 1 as the month and part 2 as the day, so
       * "2021-3-07" gives day 7. Fewer than three parts or a non-numeric part throws, and any
       * extra parts are ignored.
       */
      public final DateValue parse(String dateString) {
         Intrinsics.checkNotNullParameter(dateString, "dateString");
         List parts = StringsKt.split(dateString, new String[]{"-"}, false, 0);
         return new DateValue(Integer.parseInt((String)parts.get(2)), Integer.parseInt((String)parts.get(1)), Integer.parseInt((String)parts.get(0)));
      }
   }
}
