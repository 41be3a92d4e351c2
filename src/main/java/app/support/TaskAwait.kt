package app.support

import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the Play Core task completes, with its result or its failure.
 */
suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener(TaskContinuationListener<T>(continuation, this))
}
