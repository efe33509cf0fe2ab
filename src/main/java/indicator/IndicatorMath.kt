/*
 * Size and position math for indicator dots, in pixels.
 */
package indicator

import android.content.res.Resources
import indicator.options.IndicatorOptions

/**
 * For centerOfIndex, radius 8, itemWidth 10, itemGap 4 and index 2 give 4 + 28 = 32.
 */
object IndicatorMath {
    fun half(value: Float): Float = value / 2f

    @JvmStatic
    fun dpToPx(dp: Float): Int =
        (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    // 直接求第 i 个点的中心
    fun centerOfIndex(options: IndicatorOptions, radius: Float, index: Int): Float =
        radius / 2 + (options.itemWidth() + options.itemGap()) * index
}
