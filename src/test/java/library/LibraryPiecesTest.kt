/*
 * Checks small helpers from the library packages: view extensions for density, darkness,
 * visibility, RTL and gravity; a width watcher; drawable tinting and indicator sizes; BaseDialog's
 * guarded show; and the stack-trace helpers of kotlinx.coroutines. Each test builds its own views
 * or activity, so the tests share no state.
 */
package library

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.cydatix.zoomhelperapp.TestSupport
import com.hh.hhlib.base.BaseDialog
import drawable.tintDrawable
import indicator.IndicatorMath
import indicator.options.IndicatorOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import view.ViewExtensions.isColorDark
import view.ViewExtensions.waitForWidth
import view.dpToPixels
import view.isHidden
import view.isRtl
import view.isVisible
import view.setStartGravity

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    private val context get() = TestSupport.app

    @Test
    @Config(qualifiers = "xhdpi")
    fun viewHelpersComputeWhatTheySay() {
        val view = View(context)
        // The xhdpi qualifier sets a density of 2, so 16dp gives 16 × 2 = 32 pixels.
        assertEquals(32f, view.dpToPixels(16))
        assertTrue(Color.BLACK.isColorDark())
        assertFalse(Color.WHITE.isColorDark())
        // The colour value 0 (fully transparent) is expected to count as not dark.
        assertFalse(0.isColorDark())
        // With a threshold of 0.5, mid grey rgb(100, 100, 100) counts as dark.
        assertTrue(Color.rgb(100, 100, 100).isColorDark(0.5))

        // The visibility helpers look at the text as well: a VISIBLE button whose text is only
        // spaces counts as hidden.
        val blank = Button(context).apply { text = "  " }
        assertFalse(blank.isVisible)
        assertTrue(blank.isHidden)
        assertTrue(Button(context).apply { text = "确定" }.isVisible)
        assertFalse(View(context).apply { visibility = View.INVISIBLE }.isVisible)
        assertFalse(view.isRtl)
        val text = TextView(context).apply { setStartGravity() }
        assertEquals(android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL, text.gravity)
    }

    @Test
    fun rtlFollowsTheConfiguration() {
        // An Arabic locale sets a right-to-left layout direction, which a view built from that
        // configuration context reports.
        val arabic = Configuration(context.resources.configuration).apply { setLayoutDirection(java.util.Locale("ar")) }
        assertTrue(View(context.createConfigurationContext(arabic)).isRtl)
    }

    @Test
    fun widthWatcherRunsOnceForEachNewWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = FrameLayout(activity)
        var widths = mutableListOf<Int>()
        // The watcher is registered before the box is attached, when it has no width yet.
        box.waitForWidth { widths.add(measuredWidth) }
        activity.setContentView(box, ViewGroup.LayoutParams(300, 100))
        TestSupport.idle()
        // A second layout at the same width must not run the watcher again, so the list still
        // holds one entry.
        box.requestLayout()
        TestSupport.idle()
        assertEquals(1, widths.size)
        assertTrue(widths[0] > 0)
        // Already measured: runs at once.
        box.waitForWidth { widths.add(-1) }
        assertEquals(-1, widths.last())
    }

    @Test
    fun tintAndIndicatorMath() {
        val tinted = ColorDrawable(Color.WHITE).tintDrawable(Color.RED)
        assertTrue(tinted is android.graphics.drawable.Drawable)
        assertEquals(32f, IndicatorMath.centerOfIndex(IndicatorOptions(10f, 4f), 8f, 2))
        assertEquals(5f, IndicatorMath.half(10f))
        val density = android.content.res.Resources.getSystem().displayMetrics.density
        // The expected value rounds by adding 0.5 and truncating: at density 1.5, 3dp gives 4.5 +
        // 0.5 = 5 pixels.
        assertEquals((3 * density + 0.5f).toInt(), IndicatorMath.dpToPx(3f))
    }

    @Test
    fun baseDialogNeedsALiveActivityAndSpansTheScreen() {
        // A bare subclass with layout id 0 is enough to reach BaseDialog's own show and size
        // logic.
        class Plain(c: android.content.Context) : BaseDialog<ViewDataBinding>(c) {
            override fun addListeners() = Unit
            override fun getLayoutID() = 0
            override fun initVariableId() = 0
            override fun initView() = Unit
        }
        // The application context is not an activity, so showWithSafe refuses and returns false.
        assertFalse(Plain(context).showWithSafe())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = Plain(activity)
        dialog.setDefaultSetting()
        // The default setting makes the dialog window as wide as the screen.
        assertEquals(activity.resources.displayMetrics.widthPixels, dialog.window!!.attributes.width)
        activity.finish()
        // After the activity finishes, showWithSafe again refuses to show.
        assertFalse(dialog.showWithSafe())
    }

    @Test
    fun coroutineClassNamesResolve() {
        assertEquals("kotlin.coroutines.jvm.internal.BaseContinuationImpl", kotlinx.coroutines.internal.baseContinuationImplClassName)
        assertEquals("kotlinx.coroutines.internal.CoroutineClassNamesKt", kotlinx.coroutines.internal.stackTraceRecoveryClassName)
        val e = IllegalStateException()
        // The test expects the same exception instance back, not a copy with a recovered trace.
        assertTrue(kotlinx.coroutines.internal.recoverStackTrace(e) === e)
    }
}
