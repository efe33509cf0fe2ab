/*
 * Checks the standalone capture screen with camera permission granted. The test types a note with
 * surrounding spaces and presses capture until the activity finishes. It then checks the OK
 * result, the single stored card, its trimmed note and its non-empty image file. The @After hook
 * shuts the camera down so the next test starts without a bound camera.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.app.Activity
import app.res.IdRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.TestSupport.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import android.view.View

@RunWith(RobolectricTestRunner::class)
class LabelCaptureActivityTest {
    @After
    fun shutDownCamera() = TestSupport.shutDownCamera()

    @Test
    fun capturingSavesTheCardWithItsNoteAndReturnsOk() {
        TestSupport.grantCamera()
        val activity = Robolectric.buildActivity(LabelCaptureActivity::class.java).setup().get()
        activity.findViewById<EditText>(IdRes.etNote).setText("  降压药  ")
        val capture = activity.findViewById<View>(com.cydatix.zoomhelperapp.R.id.btnCapture)
        // The capture button does nothing until the camera is bound; keep pressing as a user would.
        assertTrue(TestSupport.waitUntil(20_000) {
            if (!activity.isFinishing) capture.performClick()
            TestSupport.waitUntil(300) { activity.isFinishing }
        })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val card = LabelCardStore.all(app).single()
        // The spaces typed around the note are trimmed before the card is saved.
        assertEquals("降压药", card.note)
        assertTrue(java.io.File(card.imagePath).length() > 0)
    }
}
