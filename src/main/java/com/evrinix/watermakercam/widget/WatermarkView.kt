package com.evrinix.watermakercam.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The watermark area of a camera screen; MainActivity2 hosts the template's fragment beside it instead. */
class WatermarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
