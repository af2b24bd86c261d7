// Stand-in for the Google Mobile Ads MediaView: shows a native ad's media content as an image.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val image = ImageView(context)

    var imageScaleType: ImageView.ScaleType? = null
        set(value) {
            field = value
            value?.let { image.scaleType = it }
        }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMediaContent(mediaContent: MediaContent) {
        image.setImageDrawable(mediaContent.drawable)
    }
}
