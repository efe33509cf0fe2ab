/*
 * Global layout listener that runs a block once for each new positive width. It unregisters itself
 * once a layout repeats the last width.
 */
package view

import android.view.View
import android.view.ViewTreeObserver

class WidthWatcher(
    private val view: View,
    private val block: View.() -> Unit): ViewTreeObserver.OnGlobalLayoutListener {

    private var lastWidth: Int? = null

    override fun onGlobalLayout() {
        // Widths 0, 300, 300 lead to skip, run the block, then remove the listener.
        if (lastWidth == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return
        }
        if (lastWidth == null || lastWidth != view.measuredWidth) {
            lastWidth = view.measuredWidth
            block(view)
        }
    }
}
