/*
 * Exercises the capture tab inside the main activity. A label photo is made with
 * TestSupport.labelPhoto, and its path is set in a system property before the activity starts. The
 * first test runs the whole flow on the tab: recognize, speak and stop, then save into a category.
 * It expects the recognised text to equal the text given to labelPhoto. The second test leaves the
 * tab while recognition is running, comes back, and recognizes again. Teardown clears the property
 * and shuts the camera, so each test must set its own photo.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.TestSupport.app
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LabelCaptureTabFragmentTest {
    @After
    fun tearDown() {
        // Cleared so the photo path set by one test is not seen by later tests running in the same
        // JVM.
        System.clearProperty("standin.camera.image")
        TestSupport.shutDownCamera()
    }

    @Test
    fun recognizeSpeakAndSaveALabel() {
        System.setProperty("standin.camera.image", TestSupport.labelPhoto("阿司匹林 每日一次").path)
        TestSupport.grantCamera()
        val main = TestSupport.startMain()
        main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId = IdRes.navigation_label_capture
        TestSupport.idle()
        val result = main.findViewById<EditText>(IdRes.tvRecognizeResult)
        val note = main.findViewById<EditText>(IdRes.etNote)
        val speak = main.findViewById<Button>(IdRes.btnSpeak)

        // Speaking with nothing recognised is refused.
        speak.performClick()
        // With the result field still empty, pressing speak only shows a toast.
        assertEquals(app.getString(StringRes.label_speak_empty), ShadowToast.getTextOfLatestToast())

        // Recognize waits for the camera like a user would: press again until a result shows.
        val recognize = main.findViewById<View>(IdRes.btnRecognize)
        assertTrue(TestSupport.waitUntil(30_000) {
            // The button is clicked only while it is enabled and no result has appeared, so a
            // recognition that is already running is not restarted. Each round then waits up to
            // 500 ms for text to appear.
            if (recognize.isEnabled && result.text.isEmpty()) recognize.performClick()
            TestSupport.waitUntil(500) { result.text.isNotEmpty() }
        })
        assertEquals("阿司匹林 每日一次", result.text.toString())
        // Recognition also copies the recognised text into the note field.
        assertEquals(result.text.toString(), note.text.toString())

        speak.performClick()
        val status = main.findViewById<TextView>(IdRes.tvSpeakStatus)
        // The button label changes to the stop text only once speaking has begun, so it is polled.
        // The status line must also show something by then.
        assertTrue(TestSupport.waitUntil { speak.text == app.getString(StringRes.label_speak_stop) })
        assertTrue(status.text.isNotEmpty())
        speak.performClick()
        // The second press stops speaking, and the label returns to the start text without any
        // wait.
        assertEquals(app.getString(StringRes.label_speak_start), speak.text)

        main.findViewById<View>(IdRes.rbDrawer).performClick()
        main.findViewById<View>(IdRes.btnSave).performClick()
        TestSupport.idle()
        // single() fails unless exactly one card was saved.
        val card = LabelCardStore.all(app).single()
        assertEquals(result.text.toString().trim(), card.note)
        assertEquals(LabelCardStore.CAT_DRAWER, card.category)
        // Saving moves the bottom navigation to the cards tab.
        assertEquals(IdRes.navigation_label_cards, main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId)
    }

    @Test
    fun leavingTheTabWhileItRecognizesThenComingBack() {
        System.setProperty("standin.camera.image", TestSupport.labelPhoto("每日一次").path)
        TestSupport.grantCamera()
        val main = TestSupport.startMain()
        val nav = main.findViewById<BottomNavigationView>(IdRes.bottom_nav)
        // Selects the capture tab and looks up the recognize button again after each selection. It
        // then keeps clicking while the button is enabled until the given condition holds, for up
        // to 30 s.
        fun recognizeUntil(started: () -> Boolean): Boolean {
            nav.selectedItemId = IdRes.navigation_label_capture
            TestSupport.idle()
            val recognize = main.findViewById<View>(IdRes.btnRecognize)
            return TestSupport.waitUntil(30_000) {
                if (recognize.isEnabled) recognize.performClick()
                TestSupport.waitUntil(500, started)
            }
        }
        // The user leaves while the label is being read, and comes back to read it again.
        assertTrue(recognizeUntil { !main.findViewById<View>(IdRes.btnRecognize).isEnabled })
        nav.selectedItemId = IdRes.navigation_home
        TestSupport.idle()
        // On the second visit, recognition has to run all the way to a result.
        assertTrue(recognizeUntil { main.findViewById<EditText>(IdRes.tvRecognizeResult).text.isNotEmpty() })
        assertEquals("每日一次", main.findViewById<EditText>(IdRes.tvRecognizeResult).text.toString())
    }
}
