/*
 * Checks that the large-text reader keeps its size, line spacing and contrast choices after the
 * activity is destroyed. Also checks that the font-scale screen stores its scale, asks for the
 * write-settings permission when that permission is missing, and then writes the system
 * font_scale. allowWriteSettings sets the WRITE_SETTINGS app-op for this app's uid and package;
 * MODE_ERRORED stands for a refusal. Each test's later checks depend on the clicks made before
 * them.
 */
package com.cydatix.zoomhelperapp.ui.reader

import android.app.AppOpsManager
import android.content.res.ColorStateList
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.ui.fontscale.FontScaleActivity
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReaderAndFontScaleTest {
    private val context get() = TestSupport.app

    /** The user's answer on the "modify system settings" screen. */
    private fun allowWriteSettings(allowed: Boolean) = shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), context.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    @Test
    fun readerKeepsSizeSpacingAndContrastAcrossARestart() {
        // The controller is kept so that the first reader can be fully destroyed before the second
        // one starts.
        val first = Robolectric.buildActivity(LargeTextReaderActivity::class.java).setup()
        val reader = first.get()
        val content = reader.findViewById<EditText>(IdRes.etContent)
        assertEquals(context.getString(StringRes.reader_sample1_body), content.text.toString())
        reader.findViewById<View>(IdRes.chipSizeHuge).performClick()
        reader.findViewById<View>(IdRes.chipLineWide).performClick()
        reader.findViewById<SwitchCompat>(IdRes.swHighContrast).isChecked = true
        reader.findViewById<View>(IdRes.btnSample3).performClick()
        assertEquals(context.getString(StringRes.reader_sample3_body), content.text.toString())
        // With high contrast on, the content text is white.
        assertEquals(android.graphics.Color.WHITE, content.currentTextColor)
        reader.findViewById<View>(IdRes.btnSystemFont).performClick()
        assertEquals(FontScaleActivity::class.java.name, shadowOf(reader).nextStartedActivity.component!!.className)
        // The first reader is destroyed, so anything the second reader shows must come from stored
        // settings, not from the live activity.
        first.pause().stop().destroy()

        // Text passed in the intent replaces the sample body.
        val again = Robolectric.buildActivity(LargeTextReaderActivity::class.java, LargeTextReaderActivity.intent(context, "药在抽屉里")).setup().get()
        val text = again.findViewById<EditText>(IdRes.etContent)
        assertEquals("药在抽屉里", text.text.toString())
        // The huge size is 48sp. textSize is in pixels, so it is 48 × scaledDensity: at
        // scaledDensity 2 it is 96px, checked to within 0.01.
        assertEquals(48f * context.resources.displayMetrics.scaledDensity, text.textSize, 0.01f)
        // The wide line-spacing choice gives 12 pixels of extra spacing.
        assertEquals(12f, text.lineSpacingExtra)
        assertTrue(again.findViewById<SwitchCompat>(IdRes.swHighContrast).isChecked)
        // The kept size chip is the highlighted one.
        val primary = ColorStateList.valueOf(context.getColor(app.res.ColorRes.primary))
        // The highlighted size chip is tinted with the primary colour, and this must also hold
        // after a restart.
        assertEquals(primary, again.findViewById<MaterialButton>(IdRes.chipSizeHuge).backgroundTintList)
    }

    @Test
    fun fontScaleAsksForTheSettingsPermissionThenWritesTheSystemScale() {
        val screen = Robolectric.buildActivity(FontScaleActivity::class.java).setup().get()
        TestSupport.idle()
        val percent = screen.findViewById<TextView>(IdRes.tvPercent)
        val preview = screen.findViewById<TextView>(IdRes.tvPreviewText)
        val before = preview.textSize
        // Two taps are expected to reach 120%. The scale is stored at once as 1.2 under
        // "font_user_scale", before Apply is pressed.
        screen.findViewById<View>(IdRes.btnPlus).performClick()
        screen.findViewById<View>(IdRes.btnPlus).performClick()
        assertTrue(preview.textSize > before)
        val shown = percent.text.toString()
        assertEquals("放大 120%", shown)
        val scale = app.ui.PrefsHelper.readFloat(context, "font_user_scale", 0f)
        assertEquals(1.2f, scale, 0.001f)

        // With the app-op refused, Apply shows a dialog whose positive button opens the
        // write-settings screen for a result.
        allowWriteSettings(false)
        screen.findViewById<View>(IdRes.btnApply).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(screen).nextStartedActivityForResult.intent.action)

        allowWriteSettings(true)
        screen.findViewById<View>(IdRes.btnApply).performClick()
        // Once the app-op is allowed, Apply writes the stored scale into the system font_scale.
        // The toast shows it as (1.2 × 100).toInt() = 120.
        assertEquals(scale, Settings.System.getFloat(context.contentResolver, "font_scale"), 0.001f)
        assertEquals(context.getString(StringRes.font_scale_applied, (scale * 100).toInt()), ShadowToast.getTextOfLatestToast())

        // The chosen scale is kept for the next visit.
        val next = Robolectric.buildActivity(FontScaleActivity::class.java).setup().get()
        TestSupport.idle()
        // A new visit shows the stored percentage instead of starting over.
        assertEquals(shown, next.findViewById<TextView>(IdRes.tvPercent).text.toString())
    }
}
