/*
 * Stand-in for Google Play services' Task: an already finished result or failure. Only the members
 * that kotlinx-coroutines-play-services' await() reads on a completed task are here.
 */
package com.google.android.gms.tasks

class Task<TResult>(private val value: TResult?, val exception: Exception? = null) {
    val isComplete: Boolean get() = true
    val isCanceled: Boolean get() = false
    val isSuccessful: Boolean get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: TResult get() = exception?.let { throw RuntimeException(it) } ?: value as TResult
}
