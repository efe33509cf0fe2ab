/*
 * Shows a back-camera preview and captures one photo into the app's cache directory. It then
 * records the photo's path and the trimmed note through LabelCardStore and closes with RESULT_OK.
 * onCreate wires the buttons and asks for the camera provider asynchronously. When the provider
 * arrives, the preview and an ImageCapture are bound to this activity's lifecycle. Until that
 * happens imageCapture stays null, so a capture tap does nothing.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.res.StringRes
import app.ui.SystemBarsHelper
import com.cydatix.zoomhelperapp.databinding.ActivityLabelCaptureBinding
import java.io.File

class LabelCaptureActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLabelCaptureBinding

    /**
     * Assigned only inside the provider listener; takePhoto depends on it being non-null.
     */
    private var imageCapture: ImageCapture? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLabelCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemBarsHelper.setupToolbar(this, binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnCapture.setOnClickListener { takePhoto() }
        binding.btnCancel.setOnClickListener { finish() }

        // The listener runs on the main executor, so it can touch the views and assign
        // imageCapture without further synchronisation.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(
            {
                val provider = future.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                imageCapture = ImageCapture.Builder().build()
                // Existing use cases are cleared before binding. Binding to this activity lets the
                // camera follow its lifecycle.
                provider.unbindAll()
                provider.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageCapture,
                )
            },
            ContextCompat.getMainExecutor(this),
        )
    }

    private fun takePhoto() {
        // The millisecond timestamp keeps each file name distinct, and the absolute path of this
        // file is what gets stored on success.
        val file = File(cacheDir, "label_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // If the camera is not yet bound, the method returns here without capturing.
        val cap = imageCapture ?: return

        cap.takePicture(
            options,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // On failure only a toast is shown; the activity stays open so the user can try
                // again.
                override fun onError(exception: ImageCaptureException) {
                    Toast.makeText(this@LabelCaptureActivity, StringRes.label_capture_failed, Toast.LENGTH_SHORT).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // A null edit text becomes an empty string, so the store always gets a
                    // non-null note.
                    val note = binding.noteEdit.text?.toString()?.trim().orEmpty()
                    LabelCardStore.add(this@LabelCaptureActivity, file.absolutePath, note)
                    // The result is set only on a saved image; cancel and back call finish without
                    // it, so the caller gets the default cancelled result.
                    setResult(RESULT_OK)
                    finish()
                }
            },
        )
    }
}
