/*
 * On each animation frame, moves fingerImage vertically by sin(value·π)·20. For example, a value
 * of 0.5 gives 20, and values 0 and 1 give 0.
 */
package app.ui

import android.animation.ValueAnimator
import com.evrinix.watermakercam.MainActivity2
import kotlin.math.sin

 class WaveAnimationListener(
    private val activity: MainActivity2,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        // 按正弦波形计算位移
        val waveValue = sin(value * Math.PI) * 20
        activity.binding.fingerImage.translationY = waveValue.toFloat() // 设置垂直位移
    }
}
