/*
 * Restyles a group of MaterialButton chips so that the button identical to selected is filled with
 * the primary colour and every other button is drawn outlined on the surface colour.
 */
package app.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.res.ColorRes
import app.res.DimenRes

/**
 * 标签选择助手 - 处理 Chip 的选中状态样式
 */
object ChipSelectionHelper {

    /**
     * 更新 Chip 选中状态的视觉样式
     *
     * @param selected 当前选中的 Chip
     * @param options 所有 Chip 及其对应的数据对象
     */
    fun updateSelection(selected: MaterialButton, options: List<Pair<MaterialButton, *>>) {
        // The four colours are looked up once from the selected button's context and reused for
        // every chip.
        val context = selected.context
        val primaryColor = ContextCompat.getColor(context, ColorRes.primary)
        val surfaceColor = ContextCompat.getColor(context, ColorRes.surface)
        val textPrimaryColor = ContextCompat.getColor(context, ColorRes.text_primary)
        val whiteColor = ContextCompat.getColor(context, ColorRes.white)

        // Buttons are compared by identity, and the data paired with each button is ignored; if
        // selected is not in options, every chip is drawn as unselected.
        options.forEach { (chip, _) ->
            val isSelected = chip === selected
            // 描边始终为主题色。
            chip.strokeColor = ColorStateList.valueOf(primaryColor)
            // 未选中时描边至少 1px，选中时无描边。
            chip.strokeWidth = if (isSelected) 0 else context.resources.getDimensionPixelSize(DimenRes.chip_stroke_width).coerceAtLeast(1)
            // 选中时背景为主题色，否则为 surface 色。
            chip.backgroundTintList = ColorStateList.valueOf(if (isSelected) primaryColor else surfaceColor)
            // 选中时文字为白色，否则为主文字色。
            chip.setTextColor(if (isSelected) whiteColor else textPrimaryColor)
        }
    }
}
