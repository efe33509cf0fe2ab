/*
 * Sets up the header area at the top of a tab screen. It can hand off the edge-to-edge setup, fill
 * the promo image and texts, show or hide a background image, and make the promo header grow under
 * the status bar. bindPromoHeader runs after the views exist; it registers an insets listener that
 * adds the status-bar height to a fixed base height and applies the total to the header, its image
 * and the optional scrim.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.res.DimenRes
import app.res.IdRes

object TabHeaderHelper {
    fun applyEdgeToEdge(root: View) {
        SystemBarsHelper.applyEdgeToEdge(root)
    }

    private fun applyStatusBarInset(
        baseHeight: Int,
        image: ImageView,
        scrim: View?,
        header: View,
        host: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // The height is rebuilt from baseHeight on every insets pass, so repeated passes do not
        // add up; for example, a base of 200 px and a 72 px status bar give 272 px.
        val totalHeight = baseHeight + statusBarHeight

        image.layoutParams = image.layoutParams.apply { height = totalHeight }
        if (scrim != null) {
            scrim.layoutParams = scrim.layoutParams.apply { height = totalHeight }
        }
        header.layoutParams = header.layoutParams.apply { height = totalHeight }

        // The insets are returned unchanged rather than consumed, so they still carry the
        // status-bar inset.
        return insets
    }

    fun setPromoContent(root: View, imageRes: Int, title: Int, subtitle: Int) {
        // Each view is optional; a missing id is skipped without error.
        root.findViewById<ImageView>(IdRes.iv_tab_promo_image)?.setImageResource(imageRes)
        root.findViewById<TextView>(IdRes.tv_tab_promo_title)?.setText(title)
        root.findViewById<TextView>(IdRes.tv_tab_promo_subtitle)?.apply {
            setText(subtitle)
            visibility = View.VISIBLE
        }
    }

    fun setTabBackground(root: View, imageRes: Int?) {
        // The first background id is tried first, then the second; if neither view exists, nothing
        // changes.
        val imageView = root.findViewById<ImageView>(IdRes.ivTabBg)
            ?: root.findViewById<ImageView>(IdRes.iv_secondary_bg)
            ?: return

        // A null resource hides the image view instead of clearing its drawable.
        if (imageRes == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(imageRes)
        }
    }

    /**
     * Another name for setTabBackground that behaves the same way.
     */
    fun applyTabBackground(root: View, resId: Int?) = setTabBackground(root, resId)

    // 让 Promo 首部及其图片、遮罩的高度随状态栏 inset 增长
    fun bindPromoHeader(fragment: Fragment, root: View) {
        // The method stops quietly if the header or its image is missing; the scrim may be absent.
        val header = root.findViewById<View>(IdRes.tab_promo_header) ?: return
        val image = header.findViewById<ImageView>(IdRes.iv_tab_promo_image) ?: return
        val scrim = header.findViewById<View>(IdRes.promo_scrim)
        val baseHeight = fragment.resources.getDimensionPixelSize(DimenRes.tab_promo_height_immersive)

        ViewCompat.setOnApplyWindowInsetsListener(header) { v, insets ->
            applyStatusBarInset(baseHeight, image, scrim, header, v, insets)
        }
        // Requesting insets makes the listener run even when insets were already sent before it
        // was registered.
        ViewCompat.requestApplyInsets(header)
    }
}
