package com.evrinix.watermakercam.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.max
import kotlin.math.roundToInt

/** A SurfaceView that keeps the camera preview's aspect ratio. */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle) {

    private var aspectRatio = 0f

    /** Takes the camera's size as given (landscape, width > height); the view may be portrait. */
    fun setAspectRatio(width: Int, height: Int) {
        require(width > 0 && height > 0) { "Size cannot be negative or zero" }
        aspectRatio = width.toFloat() / height.toFloat()
        holder.setFixedSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f || width == 0 || height == 0) {
            setMeasuredDimension(width, height)
            return
        }
        // The preview's width/height in the view's orientation: its long side follows the view's.
        val longOverShort = max(aspectRatio, 1f / aspectRatio)
        val ratio = if (width < height) 1f / longOverShort else longOverShort
        if (width < height * ratio) {
            setMeasuredDimension((height * ratio).roundToInt(), height)
        } else {
            setMeasuredDimension(width, (width / ratio).roundToInt())
        }
    }
}
