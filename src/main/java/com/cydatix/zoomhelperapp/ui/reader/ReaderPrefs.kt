/*
 * Stores the reader's size tier, wide-line flag and high-contrast flag in one private
 * SharedPreferences file, with a getter and a setter for each setting.
 */
package com.cydatix.zoomhelperapp.ui.reader

import android.content.Context

object ReaderPrefs {
    /**
     * All three keys live in this one file, separate from other preference files.
     */
    private const val PREFS = "large_text_reader"
    private const val KEY_SIZE = "size_tier"
    private const val KEY_LINE = "line_wide"
    private const val KEY_CONTRAST = "high_contrast"

    /**
     * The activity maps these tiers to 18, 28, 36 and 48 sp.
     */
    const val SIZE_NORMAL = 0
    const val SIZE_LARGE = 1
    const val SIZE_XLARGE = 2
    const val SIZE_HUGE = 3

    /**
     * With nothing stored yet, the getters return SIZE_LARGE, normal line spacing and no high
     * contrast.
     */
    fun sizeTier(ctx: Context): Int =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_SIZE, SIZE_LARGE)

    fun lineWide(ctx: Context): Boolean =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LINE, false)

    fun highContrast(ctx: Context): Boolean =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONTRAST, false)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * getter called straight after sees the new value.
     */
    fun saveSizeTier(ctx: Context, tier: Int) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_SIZE, tier).apply()
    }

    fun saveLineWide(ctx: Context, wide: Boolean) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LINE, wide).apply()
    }

    fun saveHighContrast(ctx: Context, on: Boolean) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CONTRAST, on).apply()
    }
}
