package com.cydatix.zoomhelperapp

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import com.cydatix.zoomhelperapp.ui.dialog.PrivacyDialogHelper
import com.cydatix.zoomhelperapp.ui.label.LabelCard
import com.cydatix.zoomhelperapp.ui.label.LabelCardStore
import com.cydatix.zoomhelperapp.ui.onboarding.OnboardingPrefs
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the jobs' tests: the host's time, a user's permission grants. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work (camera, OCR, speech, stores) run until [done] or [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        idle()
        return done()
    }

    /** A user who already agreed and finished onboarding opens the app on its main screen. */
    fun startMain(): MainActivity {
        PrivacyDialogHelper.setPrivacyAgreed(app, true)
        OnboardingPrefs.markCompleted(app)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** A photo of a label: [text] drawn large in black on white, as a PNG the camera can be shown. */
    fun labelPhoto(text: String): File {
        val image = BufferedImage(900, 300, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, 900, 300)
            color = Color.BLACK
            font = Font("WenQuanYi Zen Hei", Font.PLAIN, 64)
            drawString(text, 60, 200)
            dispose()
        }
        return File.createTempFile("label", ".png").also { ImageIO.write(image, "png", it) }
    }

    /** A card saved through the store, its photo a small real JPEG. */
    fun saveCard(note: String, category: String = LabelCardStore.CAT_MEDICINE): LabelCard {
        val photo = File.createTempFile("card", ".jpg")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        return LabelCardStore.add(app, photo.path, note, category)
    }

    fun grantCamera() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    /** ProcessCameraProvider is process-wide: each camera test shuts it down after itself. */
    fun shutDownCamera() {
        val provider = ProcessCameraProvider.getInstance(app)
        waitUntil { provider.isDone }
        val shutdown = provider.get().shutdownAsync()
        waitUntil { shutdown.isDone }
    }
}
