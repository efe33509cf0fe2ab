/*
 * Tints a drawable; use the returned drawable, since the tint is set on what wrap gives back.
 */
package drawable

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tintDrawable(@ColorInt color: Int): Drawable = DrawableCompat.wrap(this).also {
    DrawableCompat.setTint(it, color)
}
