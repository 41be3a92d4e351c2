/*
 * Immutable row for one recitation history entry: display-ready time and verse texts, plus page
 * and minute counts that the adapter formats. Null texts are rejected at construction, while the
 * counts have no range check.
 */
package app.recite.history;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem {
    public final String time;
    public final String startVerse;
    public final String endVerse;
    public final int pageCount;
    public final int minuteCount;

    public HistoryItem(String time, String startVerse, String endVerse, int pageCount, int minuteCount) {
        super();
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(startVerse, "startVerse");
        Intrinsics.checkNotNullParameter(endVerse, "endVerse");
        this.time = time;
        this.startVerse = startVerse;
        this.endVerse = endVerse;
        this.pageCount = pageCount;
        this.minuteCount = minuteCount;
    }

}
