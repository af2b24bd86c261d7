// Stand-in for Play services' Task: an asynchronous result whose completion listeners run on the
// main looper.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<T> internal constructor() {
    private val listeners = mutableListOf<OnCompleteListener<T>>()
    private var complete = false

    var isSuccessful = false
        private set
    var result: T? = null
        private set

    @Synchronized
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        if (complete) {
            mainHandler().post { listener.onComplete(this) }
        } else {
            listeners += listener
        }
        return this
    }

    /** Completes the task on the main looper: first runs [beforeListeners], then the listeners. */
    internal fun completeLater(successful: Boolean, result: T?, beforeListeners: () -> Unit = {}) {
        mainHandler().post {
            beforeListeners()
            val waiting = synchronized(this) {
                isSuccessful = successful
                this.result = result
                complete = true
                listeners.toList().also { listeners.clear() }
            }
            waiting.forEach { it.onComplete(this) }
        }
    }

    private fun mainHandler() = Handler(Looper.getMainLooper())
}
