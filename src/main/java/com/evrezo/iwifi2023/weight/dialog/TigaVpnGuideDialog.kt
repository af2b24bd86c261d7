/*
 * A full-screen guide with skip and try buttons, where skip stays locked for five seconds.
 * createDialog wires the buttons and disables skip. Each attach to the window restyles skip grey
 * and starts a countdown that relabels it on every update, then turns it blue and re-enables it at
 * the end. Try calls the connect callback before dismissing, skip only dismisses, and back presses
 * are ignored, so the countdown cannot be bypassed that way.
 */
package com.evrezo.iwifi2023.weight.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.tools.basexpopup.TigaFullScreenDialog
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils

@SuppressLint("ViewConstructor")
class TigaVpnGuideDialog(context: Context) : TigaFullScreenDialog(context) {

    private lateinit var guideSkip: AppCompatTextView
    private lateinit var guideTry: AppCompatTextView

    override fun initView() {
        popupInfo.isDismissOnBackPressed = false
        guideSkip = findViewById(R.id.guide_skip)
        guideTry = findViewById(R.id.guide_try)

    }

    override fun createDialog() {
        guideSkip.setOnClickListener {
            FirebaseUtils.fireBase("cc_one_2")
            dismiss()
        }
        guideTry.setOnClickListener {
            FirebaseUtils.fireBase("cc_one_3")
            connectListener?.invoke()
            dismiss()
        }
        // Disabled here so that skip cannot be tapped before the countdown ends; onAnimationEnd
        // re-enables it.
        guideSkip.isEnabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets the grey locked style on every attach, before the countdown repaints it.
        guideSkip.background = ContextCompat.getDrawable(context, R.drawable.shape_r26_stroke1_999999)
        guideSkip.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        startCountDown()
    }

    private fun startCountDown() {
        // Counts from 5 down to 0 linearly over 5000 ms, so the label moves from skip(5s) through
        // skip(1s) to plain skip at the end.
        val countDown = ValueAnimator.ofInt(5, 0).apply {
            duration = 1000 * 5L
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                // The value reaches 0 only as the run finishes, so the blue style appears just as
                // the lock lifts.
                if (value == 0) {
                    guideSkip.background = ContextCompat.getDrawable(context, R.drawable.shape_r26_stroke1_463bff)
                    guideSkip.setTextColor(ContextCompat.getColor(context, R.color.color_463BFF))
                    guideSkip.text = "skip"
                } else {
                    guideSkip.text = "skip(${value}s)"
                }
            }
        }
        countDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Skip becomes tappable only when the run completes, since its click listener is
                // already attached.
                guideSkip.isEnabled = true
                countDown.cancel()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        countDown.start()
    }

    /**
     * Optional, and only the try button invokes it.
     */
    private var connectListener: (() -> Unit)? = null
    fun onConnectListener(listener: () -> Unit) {
        connectListener = listener
    }

    override fun setResId(): Int = R.layout.dialog_vpn_guide

}
