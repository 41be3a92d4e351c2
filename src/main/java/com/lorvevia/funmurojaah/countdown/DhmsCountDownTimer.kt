package com.lorvevia.funmurojaah.countdown

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.countdown.Dhms

/**
 * Counts down to [epochMillis] while its lifecycle is started: [onTick] gets the time left as a
 * [Dhms] every [interval] ms, [onFinish] runs once when the time is reached.
 */
class DhmsCountDownTimer(
    private val epochMillis: Long,
    private val interval: Long,
    // Any? results, so the Java lambdas (DhmsBinder, CountdownFinisher, RetryButtonUpdater) fit too
    private val onTick: (Dhms) -> Any?,
    private val onFinish: () -> Any?
) : DefaultLifecycleObserver {

    private var timer: CountDownTimer? = null
    private var finished = false

    override fun onStart(owner: LifecycleOwner) {
        // Once finished, a later start does nothing, so onFinish runs at most once.
        if (finished) return
        // Cancels a leftover timer before replacing it, so two timers never tick at once.
        timer?.cancel()
        // Time left is recomputed on each start, so time spent stopped counts. A target already
        // passed gives a non-positive duration, and CountDownTimer finishes at once.
        timer = object : CountDownTimer(epochMillis - System.currentTimeMillis(), interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 1500 ms left shows 2 s. 90061 s gives 1 day, 1 hour, 1 minute and
                // 1 second.
                val seconds = (millisUntilFinished + 999) / 1000
                this@DhmsCountDownTimer.onTick(
                    Dhms(
                        (seconds / 86400).toShort(),
                        (seconds / 3600 % 24).toShort(),
                        (seconds / 60 % 60).toShort(),
                        (seconds % 60).toShort()
                    )
                )
            }

            override fun onFinish() {
                finished = true
                this@DhmsCountDownTimer.onFinish()
            }
        }.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        timer?.cancel()
        timer = null
    }
}
