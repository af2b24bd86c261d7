// Stand-in for Play services' OnCompleteListener: told when a Task completes.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
