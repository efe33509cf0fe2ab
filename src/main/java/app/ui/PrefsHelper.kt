/*
 * Reads and writes boolean and float values in one private SharedPreferences file, using a default
 * value when a key is missing.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 工具类
 */
object PrefsHelper {
    const val PREFS_NAME: String = "zoomhelper_prefs"

    /**
     * Each call fetches the preferences by name, so every helper works on the same file.
     */
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun readBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    fun writeBoolean(context: Context, key: String, value: Boolean) {
        // apply() writes to disk in the background, but a read made right after already sees the
        // new value.
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun readFloat(context: Context, key: String, defaultValue: Float): Float =
        prefs(context).getFloat(key, defaultValue)

    fun writeFloat(context: Context, key: String, value: Float) {
        prefs(context).edit().putFloat(key, value).apply()
    }
}
