package app.model.history

import java.util.Calendar

/**
 * The first millisecond, in local time, of the day daysBefore days before today.
 */
fun startOfDay(daysBefore: Int = 0): Long = Calendar.getInstance().apply {
    // A negative daysBefore moves forward. For example, -1 gives the start of tomorrow.
    add(Calendar.DATE, -daysBefore)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis
