// Stand-in for NewbieGuide's Controller: shows the guide as an overlay in the activity's content
// view, a dark backdrop with the highlighted views cut out and the guide layout on top.
package com.app.hubert.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Controller internal constructor(private val builder: Builder) {
    private var overlay: View? = null

    internal class Area(val view: View, val type: HighLight.Type, val round: Int)

    fun show() {
        if (overlay != null) return
        /**
         * Shown labels live only in memory for this process here, while NewbieGuide keeps them in
         * SharedPreferences across launches.
         */
        if (!builder.alwaysShow && builder.label in NewbieGuide.shownLabels) return
        NewbieGuide.shownLabels += builder.label
        val content = builder.activity.findViewById<ViewGroup>(android.R.id.content)
        val guide = GuideLayout(builder.activity, builder.highLights)
        if (builder.layoutRes != 0) {
            LayoutInflater.from(builder.activity).inflate(builder.layoutRes, guide, true)
        }
        guide.isClickable = true
        guide.setOnClickListener {
            if (builder.everyWhereCancelable) remove()
        }
        content.addView(guide, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = guide
        builder.listener?.onShowed(this)
    }

    fun remove() {
        val guide = overlay ?: return
        (guide.parent as? ViewGroup)?.removeView(guide)
        overlay = null
        builder.listener?.onRemoved(this)
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout(context: Context, private val areas: List<Area>) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
        private val path = Path()
        private val rect = RectF()
        private val own = IntArray(2)
        private val target = IntArray(2)

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            // The backdrop is the overlay minus each highlighted view's shape (even-odd fill).
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            getLocationInWindow(own)
            for (area in areas) {
                area.view.getLocationInWindow(target)
                val left = (target[0] - own[0]).toFloat()
                val top = (target[1] - own[1]).toFloat()
                rect.set(left, top, left + area.view.width, top + area.view.height)
                when (area.type) {
                    HighLight.Type.CIRCLE -> path.addCircle(
                        rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2, Path.Direction.CW)
                    HighLight.Type.RECTANGLE -> path.addRect(rect, Path.Direction.CW)
                    HighLight.Type.OVAL -> path.addOval(rect, Path.Direction.CW)
                    HighLight.Type.ROUND_RECTANGLE -> path.addRoundRect(
                        rect, area.round.toFloat(), area.round.toFloat(), Path.Direction.CW)
                }
            }
            canvas.drawPath(path, paint)
        }
    }
}
