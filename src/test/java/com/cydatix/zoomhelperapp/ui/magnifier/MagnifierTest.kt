/*
 * Covers both magnifiers. On the camera magnifier, the test steps the zoom and checks its upper
 * limit, then toggles the torch and the lock, sets the screen brightness and switches to the front
 * lens. It also checks the hint shown when camera permission is refused. On the photo magnifier,
 * it loads a saved card's image, maps both seek bars to scale and brightness, and shows the upload
 * hint when there is no image. The @After hook shuts the camera down after each test.
 */
package com.cydatix.zoomhelperapp.ui.magnifier

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MagnifierTest {
    private val context get() = TestSupport.app

    @After
    fun shutDownCamera() = TestSupport.shutDownCamera()

    @Test
    fun cameraMagnifierZoomsTogglesAndTurns() {
        TestSupport.grantCamera()
        val host = Robolectric.buildActivity(MagnifierHostActivity::class.java).setup().get()
        val fragment = host.supportFragmentManager.findFragmentById(IdRes.fragment_container) as MagnifierFragment
        // Reads the fragment's private camera field by reflection. The lambda re-reads the field
        // on each call, because the camera is bound later and changes after the lens is turned.
        val camera = { fragment.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(fragment) as androidx.camera.core.Camera? }
        assertTrue(TestSupport.waitUntil { camera()?.cameraInfo?.zoomState?.value != null })
        val zoom = { camera()!!.cameraInfo.zoomState.value!!.zoomRatio }

        host.findViewById<View>(IdRes.btnZoomIn).performClick()
        // One press from the starting zoom is expected to give exactly 1.5.
        assertTrue(TestSupport.waitUntil { zoom() == 1.5f })
        // Without a limit, 20 more presses of 0.5 each would reach 1.5 + 10 = 11.5. The expected 8
        // shows the zoom stops there. The inner waitUntil(200) { false } is simply a 200 ms pause
        // between presses.
        repeat(20) { host.findViewById<View>(IdRes.btnZoomIn).performClick(); TestSupport.waitUntil(200) { false } }
        assertTrue(TestSupport.waitUntil { zoom() == 8f })
        host.findViewById<View>(IdRes.btnZoomOut).performClick()
        // One step down from the limit: 8 − 0.5 = 7.5.
        assertTrue(TestSupport.waitUntil { zoom() == 7.5f })

        val flash = host.findViewById<View>(IdRes.btnFlash)
        flash.performClick()
        // Once the torch is on, the button's description switches to the turn-off text.
        assertEquals(context.getString(StringRes.magnifier_flash_off), flash.contentDescription)
        assertTrue(TestSupport.waitUntil { camera()!!.cameraInfo.torchState.value == androidx.camera.core.TorchState.ON })
        host.findViewById<View>(IdRes.btnLock).performClick()
        assertEquals(context.getString(StringRes.magnifier_lock_off), host.findViewById<View>(IdRes.btnLock).contentDescription)

        host.findViewById<View>(IdRes.btnBright).performClick()
        assertEquals(View.VISIBLE, host.findViewById<View>(IdRes.brightnessPanel).visibility)
        host.findViewById<SeekBar>(IdRes.seekBarBrightness).progress = 80
        // A progress of 80 gives a window brightness of 0.8.
        assertEquals(0.8f, host.window.attributes.screenBrightness)

        host.findViewById<View>(IdRes.btnTurn).performClick()
        assertTrue(TestSupport.waitUntil { camera()?.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_FRONT })
    }

    @Test
    fun cameraRefusedShowsTheHint() {
        val host = Robolectric.buildActivity(MagnifierHostActivity::class.java).setup().get()
        val request = shadowOf(host).lastRequestedPermission
        shadowOf(host).denyPermissions(android.Manifest.permission.CAMERA)
        // The camera permission is denied, and the recorded request is then answered with -1
        // (denied).
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        TestSupport.idle()
        assertEquals(View.VISIBLE, host.findViewById<View>(IdRes.tvPermissionHint).visibility)
    }

    @Test
    fun photoMagnifierShowsASavedLabelAndFollowsBothBars() {
        val card = TestSupport.saveCard("降压药")
        val screen = Robolectric.buildActivity(MagnifierActivity::class.java,
            Intent(context, MagnifierActivity::class.java).putExtra("image_path", card.imagePath)).setup().get()
        val view = screen.findViewById<MagnifierView>(IdRes.magnifierView)
        assertEquals(View.GONE, screen.findViewById<View>(IdRes.uploadHintLayout).visibility)
        // A scale progress of 30 gives 4x. A brightness progress of 100 gives 1.5, shown as 150%.
        screen.findViewById<SeekBar>(IdRes.seekBarScale).progress = 30
        assertEquals(4f, view.scale)
        assertEquals("4.0x", screen.findViewById<TextView>(IdRes.tvScaleValue).text)
        screen.findViewById<SeekBar>(IdRes.seekBarBrightness).progress = 100
        assertEquals(1.5f, view.brightness)
        assertEquals("150%", screen.findViewById<TextView>(IdRes.tvBrightnessValue).text)

        // Started without an image_path extra, the screen shows the upload hint, and the upload
        // button asks for content with ACTION_GET_CONTENT.
        val empty = Robolectric.buildActivity(MagnifierActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(IdRes.uploadHintLayout).visibility)
        empty.findViewById<View>(IdRes.btnUpload).performClick()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(empty).nextStartedActivityForResult.intent.action)
    }
}
