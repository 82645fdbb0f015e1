package app.coroutine

import kotlinx.coroutines.CoroutineScope

// Wraps a receiver block in a coroutine-scope lambda that runs it on the given receiver.
fun <R, T> BlockContinuation(block: suspend R.() -> T, receiver: R): suspend CoroutineScope.() -> T {
    // The CoroutineScope receiver is ignored; block sees only the captured receiver.
    return { receiver.block() }
}
