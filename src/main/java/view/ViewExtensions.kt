/*
 * Extension helpers for text padding, dimensions, screen size, color darkness and theme colors,
 * plus a way to defer work until a view is measured. waitForWidth relies on WidthWatcher to run
 * its block after layout.
 */
package view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

object ViewExtensions {

    val TextView.extraPaddingForFont get(): Int {
        paint.fontMetrics.let {
            val textHeight = it.descent - it.ascent
            // Ascent is negative, so descent minus ascent is the full font height; an unmeasured
            // view (height 0) returns that whole height.
            return if (textHeight > measuredHeight) (textHeight - measuredHeight).toInt() else 0
        }
    }

    fun View.dimensionPixelSize(@DimenRes dimenRes: Int) =
        context.resources.getDimensionPixelSize(dimenRes)


    @Suppress("deprecation")
    fun WindowManager.getWidthAndHeight() = Point().let { point ->
        defaultDisplay.getSize(point)
        point.x to point.y
    }

    /**
     * Uses weighted brightness: black gives 1 and counts as dark at the 0.5 threshold, while white
     * gives 0. The value 0 is treated as not dark.
     */
    fun Int.isColorDark(threshold: Double = 0.5) =
        if (this == 0) false else (1 - (0.299 * Color.red(this) +
                0.587 * Color.green(this) +
                0.114 * Color.blue(this)) / 255) >= threshold

    /**
     * 获取主题配置
     * @param context 上下文
     * @param colorRes 直接返回颜色
     * @param attrRes 在主题中查找属性
     * @param getDefault 获取默认值
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun getColor(
        context: Context,
        @ColorRes colorRes: Int? = null, @AttrRes attrRes: Int? = null, getDefault: (() -> Int)? = null
    ): Int = if (attrRes != null) {
        val obtainedAttributes = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
        try {
            val color = obtainedAttributes.getColor(0, 0)
            // The attribute wins over colorRes; a resolved 0 counts as unset and falls back to
            // getDefault when one is given.
            if (color != 0 || getDefault == null) color else getDefault()
        } finally {
            obtainedAttributes.recycle()
        }
    } else ContextCompat.getColor(context, colorRes ?: 0)


    fun View.waitForWidth(block: View.() -> Unit) {
        // If the view is already measured, the block runs now; otherwise WidthWatcher runs it
        // after a layout with a positive size.
        if (measuredWidth > 0 && measuredHeight > 0) {
            block()
            return
        }

        viewTreeObserver.addOnGlobalLayoutListener(WidthWatcher(this, block))
    }
}
