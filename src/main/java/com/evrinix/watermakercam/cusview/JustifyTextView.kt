/*
 * Draws a label character by character across a slot as wide as a set number of wide characters,
 * then draws the suffix just past the slot. onMeasure and onDraw size the slot the same way
 * through spanWidth. Both setters request a layout because the measured width depends on them.
 */
package com.evrinix.watermakercam.cusview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A label whose characters are spread evenly over the width of [setNumberWord] characters and
 * followed by [setExtraWords] (e.g. "："), so that keys of different lengths line up.
 * The text itself stays the bare key.
 */
class JustifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var extraWords = ""
    private var numberWord = 0

    fun setExtraWords(words: String) {
        extraWords = words
        requestLayout()
    }

    fun setNumberWord(count: Int) {
        numberWord = count
        requestLayout()
    }

    /**
     * With numberWord 4 and a two-character key, the slot is four widths of a wide character. A
     * key longer than numberWord widens the slot to its own length.
     */
    private fun spanWidth(): Float = paint.measureText("中") * maxOf(numberWord, text.length)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = ceil(spanWidth() + paint.measureText(extraWords)).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val label = text.toString()
        paint.color = currentTextColor
        val y = baseline.toFloat()
        val span = spanWidth()
        val widths = label.map { paint.measureText(it.toString()) }
        // The leftover width is shared between the gaps. Two characters of width w in a 4w slot
        // get a 2w gap, so the second one ends at 4w. A single character gets no gap and sits at
        // the left.
        val gap = if (label.length > 1) (span - widths.sum()) / (label.length - 1) else 0f
        var x = paddingLeft.toFloat()
        label.forEachIndexed { i, c ->
            canvas.drawText(c.toString(), x, y, paint)
            x += widths[i] + gap
        }
        canvas.drawText(extraWords, paddingLeft + maxOf(span, widths.sum()), y, paint)
    }
}
