/*
 * Small helpers on the app-wide context: a connectivity check, a short toast, dp-to-pixel
 * conversion, and showing or hiding views one at a time or several at once.
 */
package com.evrezo.iwifi2023.tools.basetools

import android.content.Context
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.evrezo.iwifi2023.App

object CustomTools {
    @Suppress("DEPRECATION")
    fun netWorkAvailable(): Boolean {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Yields true only when there is an active network that reports connected; with no active
        // network the null is not equal to true, so the result is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

fun getToastShort(message: String) {
    Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

fun visible(vararg views: View) {
    views.forEach { it.visible() }
}

fun getDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.instance.resources.displayMetrics)
