package com.lorvevia.funmurojaah.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/** Runs block off the main thread while the main looper runs, as Task listeners need it. */
fun <T> runIdling(block: suspend CoroutineScope.() -> T): T {
    val result = GlobalScope.async(Dispatchers.IO, block = block)
    AppStart.await("the coroutine") { result.isCompleted }
    return runBlocking { result.await() }
}
