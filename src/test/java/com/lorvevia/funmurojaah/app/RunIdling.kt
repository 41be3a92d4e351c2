package com.lorvevia.funmurojaah.app

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Runs block off the main thread while the main looper runs, as Task listeners need it. */
fun <T> runIdling(block: suspend CoroutineScope.() -> T): T {
    // Runs on IO so the main thread stays free for await to run the looper, where Task listeners
    // deliver their results.
    val result = GlobalScope.async(Dispatchers.IO, block = block)
    AppStart.await("the coroutine") { result.isCompleted }
    // The result is already complete here. runBlocking only unwraps it or rethrows the block's
    // exception.
    return runBlocking { result.await() }
}

/** Google Sign-In's account picker (the stand-in) answers the sign-in [from] started for result. */
fun answerSignIn(from: Activity, signIn: ShadowActivity.IntentForResult) {
    // Starts the activity named in the sign-in intent with that intent, and hands its result back
    // to from as if it had returned.
    val picker = shadowOf(Robolectric.buildActivity(Class.forName(signIn.intent.component!!.className).asSubclass(Activity::class.java), signIn.intent).setup().get())
    shadowOf(from).receiveResult(signIn.intent, picker.resultCode, picker.resultIntent)
}
