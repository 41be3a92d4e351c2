/*
 * Runs a DhmsCountDownTimer against a DhmsView on Robolectric's paused main looper and checks the
 * day, hour, minute and second fields as the looper clock moves forward. The timer is added as a
 * lifecycle observer of an activity that is already set up, and its target is 61 seconds past the
 * current time. The finisher increments a counter, so the last check can show that it ran exactly
 * once even after the looper runs well past the target.
 */
package com.lorvevia.funmurojaah.countdown

import android.os.Looper
import androidx.activity.ComponentActivity
import app.countdown.CountdownFinisher
import app.countdown.DhmsBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DhmsCountDownTimerTest {
    /**
     * Reads the fields in day, hour, minute, second order, so each expected list reads as DD, HH,
     * MM, SS.
     */
    private fun fields(view: DhmsView) = with(view.binding) {
        listOf(textViewDay, textViewHour, textViewMinutes, textViewSecond).map { it.text.toString() }
    }

    @Test
    fun showsTheTimeLeftEachSecondThenZeroesTheFieldsAndFinishesOnce() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = DhmsView(activity, null).also { activity.setContentView(it) }
        var finished = 0
        activity.lifecycle.addObserver(
            DhmsCountDownTimer(System.currentTimeMillis() + 61_000L, 1000L, DhmsBinder(view), CountdownFinisher(view) { finished++ })
        )
        // idle runs the pending tasks without moving the clock, so the first tick shows the full
        // 61 s as 0 days, 0 hours, 1 minute and 1 second.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("00", "00", "01", "01"), fields(view))

        // After two seconds, 61 − 2 = 59 seconds are left, so the minute field drops to 00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("00", "00", "00", "59"), fields(view))

        // Seventy seconds carries the clock nine seconds past the target, and the fields must stay
        // at zero rather than going negative.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))
        assertEquals(listOf("00", "00", "00", "00"), fields(view))
        assertFalse(view.binding.textViewSecond.isEnabled)
        assertEquals(1, finished)
    }
}
