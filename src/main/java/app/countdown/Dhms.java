/*
 * Holds a countdown as four short fields and renders it as colon-separated text. The parts list,
 * fixed in the constructor, decides which fields toString shows; each part is formatted by
 * ShortToText.
 */
package app.countdown;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Dhms {
  public Dhms(short days, short hours, short minutes, short seconds) {
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    // Without days the text starts at the hours.
    this.parts = days == (short)0 ? CollectionsKt.listOf(hours, this.minutes,
            this.seconds) : CollectionsKt.listOf(days, this.hours, this.minutes,
            this.seconds);
  }

  public final List<Short> parts;
  public final short days;
  public final short hours;
  public final short minutes;
  public final short seconds;

  @Override
  public String toString() {
    // The -1 limit joins every part. For example, days 2, hours 5, minutes 3 and seconds 9 give
    // four parts separated by ":".
    return CollectionsKt.joinToString(this.parts, ":", "", "", -1, "...", ShortToText.INSTANCE);
  }
}
