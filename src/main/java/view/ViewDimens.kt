/*
 * Converts dp to pixels using the view's display metrics, returned unrounded as a Float.
 */
package view

import android.util.TypedValue
import android.view.View

fun View.dpToPixels(dp: Int) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
)
