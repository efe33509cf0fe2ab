/*
 * Shows a still photo in a magnifier view with adjustable scale and brightness. The bitmap comes
 * from a file path in the intent or from an image the user picks, and both routes go through show.
 * show also hides the upload hint once there is a picture. Two seek bars drive the view through
 * one listener adapter.
 */
package com.cydatix.zoomhelperapp.ui.magnifier

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.ui.SystemBarsHelper
import com.cydatix.zoomhelperapp.databinding.ActivityMagnifierBinding

/** 照片放大镜：显示 image_path 或上传的照片，可调放大倍数与亮度。 */
class MagnifierActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMagnifierBinding

    /**
     * Kept as a property initializer because result launchers must be registered before the
     * activity starts; a null uri means nothing was picked.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // A stream that cannot be opened or decoded gives a null bitmap, which show treats as no
        // image.
        show(contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMagnifierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemBarsHelper.setupToolbar(this, binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnUpload.setOnClickListener { pickImage.launch("image/*") }
        // Progress 0..40 is 1.0x..5.0x in steps of 0.1.
        binding.seekBarScale.setOnSeekBarChangeListener(onProgress { progress ->
            binding.magnifierView.scale = 1f + progress / 10f
            // Progress 25, for example, sets scale 1 + 25 / 10 = 3.5 and shows 3.5x.
            binding.tvScaleValue.text = String.format("%.1fx", binding.magnifierView.scale)
        })
        // Progress 0..100 is 50%..150% brightness.
        binding.seekBarBrightness.setOnSeekBarChangeListener(onProgress { progress ->
            binding.magnifierView.brightness = (progress + 50) / 100f
            binding.tvBrightnessValue.text = "${progress + 50}%"
        })
        // Set after the listeners so a change in progress reaches the view and labels; 10 gives
        // 2.0x and 50 gives 100%.
        binding.seekBarScale.progress = 10
        binding.seekBarBrightness.progress = 50

        // A missing extra or an undecodable file leaves the upload hint shown.
        show(intent.getStringExtra("image_path")?.let { BitmapFactory.decodeFile(it) })
    }

    private fun show(bitmap: Bitmap?) {
        binding.magnifierView.setImageBitmap(bitmap)
        binding.uploadHintLayout.visibility = if (bitmap == null) View.VISIBLE else View.GONE
    }

    /**
     * fromUser is ignored, so progress set in code updates the view just as a drag does.
     */
    private fun onProgress(block: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = block(progress)

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    }
}
