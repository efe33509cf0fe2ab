package app.ui

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.res.IdRes

/** Keeps toolbars and edge-to-edge pages clear of the status bar and the navigation bar. */
object SystemBarsHelper {

    /**
     * Draws the activity behind the system bars (unless [edgeToEdge] is false, when the window keeps
     * its own room for them), moves the toolbar's bar below the status bar and keeps the page's
     * content above the navigation bar.
     */
    fun setupToolbar(activity: Activity, toolbar: Toolbar, edgeToEdge: Boolean = true) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !edgeToEdge)
        if (!edgeToEdge) return
        applyEdgeToEdge(toolbar.parent as? View ?: toolbar)
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content)) { view, insets ->
            val bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(bar.left, 0, bar.right, bar.bottom)
            insets
        }
    }

    /**
     * The root's statusBarInset view takes the status bar's height; a root without one is padded
     * by it instead.
     */
    fun applyEdgeToEdge(root: View) {
        val inset = root.findViewById<View>(IdRes.statusBarInset)
        val basePadding = root.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            if (inset != null) {
                inset.layoutParams = inset.layoutParams.apply { height = top }
            } else {
                view.setPadding(view.paddingLeft, basePadding + top, view.paddingRight, view.paddingBottom)
            }
            insets
        }
        ViewCompat.requestApplyInsets(root)
    }
}
