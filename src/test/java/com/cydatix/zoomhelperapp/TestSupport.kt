package com.cydatix.zoomhelperapp

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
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

    fun grantCamera() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    /** ProcessCameraProvider is process-wide: each camera test shuts it down after itself. */
    fun shutDownCamera() {
        val provider = ProcessCameraProvider.getInstance(app)
        waitUntil { provider.isDone }
        val shutdown = provider.get().shutdownAsync()
        waitUntil { shutdown.isDone }
    }
}
