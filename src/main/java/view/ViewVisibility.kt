/*
 * Visibility and layout-direction helpers; a Button counts as visible only if it is VISIBLE and
 * has non-blank text.
 */
package view

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat

val View.isVisible get() = when (this) {
    // 如果控件是一个按钮，检测是否有内容
    is Button -> visibility == View.VISIBLE && text.trim().isNotBlank()
    else -> visibility == View.VISIBLE
}

val View.isHidden get() = !isVisible

/**
 * Reads the configuration's direction, not the view's own resolved layout direction.
 */
val View.isRtl: Boolean get() {
    return resources.configuration.layoutDirection ==
            ViewCompat.LAYOUT_DIRECTION_RTL
}

fun TextView.setStartGravity() {
    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
}
