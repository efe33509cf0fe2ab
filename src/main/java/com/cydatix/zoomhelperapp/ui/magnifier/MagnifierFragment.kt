/*
 * Runs a live CameraX magnifier that binds a back or front preview to the view lifecycle once
 * camera permission is granted. Buttons zoom, switch the torch, freeze the picture, flip lenses
 * and show a brightness panel. The click handlers change the shared camera, preview, lens and
 * toggle fields, and renderToggles reads them to set icons and descriptions. startCamera runs
 * again on a lens flip, unbinding everything before binding a new preview. The brightness bar sets
 * the window's screen brightness, not the camera's.
 */
package com.cydatix.zoomhelperapp.ui.magnifier

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.res.DrawableRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.databinding.FragmentMagnifierBinding

/** 相机放大镜：取景、缩放、补光、定格、切换镜头与亮度调节。 */
class MagnifierFragment : Fragment() {

    private var _binding: FragmentMagnifierBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var camera: Camera? = null
    private var preview: Preview? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var torchOn = false
    private var locked = false

    /**
     * Registered at construction as the Activity Result API requires; the view may be gone by the
     * time the answer arrives, hence the check.
     */
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (_binding == null) return@registerForActivityResult
        binding.tvPermissionHint.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) startCamera()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMagnifierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnZoomIn.setOnClickListener { stepZoom(ZOOM_STEP) }
        binding.btnZoomOut.setOnClickListener { stepZoom(-ZOOM_STEP) }
        binding.btnFlash.setOnClickListener {
            torchOn = !torchOn
            camera?.cameraControl?.enableTorch(torchOn)
            renderToggles()
        }
        binding.btnLock.setOnClickListener {
            locked = !locked
            // Without a surface the preview stops on its last frame; giving it back resumes it.
            preview?.setSurfaceProvider(if (locked) null else binding.previewView.surfaceProvider)
            renderToggles()
        }
        binding.btnTurn.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            // The other camera starts with its torch off and its picture live.
            torchOn = false
            locked = false
            renderToggles()
            // With no camera bound yet, only lensFacing changes, and the next startCamera picks it
            // up.
            if (camera != null) startCamera()
        }
        binding.btnBright.setOnClickListener {
            binding.brightnessPanel.visibility = if (binding.brightnessPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            renderToggles()
        }
        // Set before the listener is attached, so opening the page leaves the window brightness
        // untouched until the bar moves.
        binding.seekBarBrightness.progress = 50
        binding.seekBarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val window = activity?.window ?: return
                // screenBrightness takes 0 to 1; progress 0 is raised to 1, giving 0.01, and 50
                // gives 0.5.
                window.attributes = window.attributes.apply { screenBrightness = progress.coerceAtLeast(1) / 100f }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        // Starts at once when permission is already held; otherwise the result callback starts it
        // on a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /** Each toggle shows its state: the pressed icon while on, and what a tap will do. */
    private fun renderToggles() {
        showToggle(binding.btnFlash, torchOn, DrawableRes.ic_magnify_flash_pre, DrawableRes.ic_magnify_flash_nor_2,
            StringRes.magnifier_flash_off, StringRes.magnifier_flash_on)
        showToggle(binding.btnLock, locked, DrawableRes.ic_magnify_lock_pre, DrawableRes.ic_magnify_lock_nor_2,
            StringRes.magnifier_lock_off, StringRes.magnifier_lock_on)
        // The turn toggle counts as on for the front lens and uses the same description either
        // way.
        showToggle(binding.btnTurn, lensFacing == CameraSelector.LENS_FACING_FRONT, DrawableRes.ic_magnify_turn_pre,
            DrawableRes.ic_magnify_turn_nor_2, StringRes.flip_camera, StringRes.flip_camera)
        showToggle(binding.btnBright, binding.brightnessPanel.visibility == View.VISIBLE, DrawableRes.ic_magnify_bright_pre,
            DrawableRes.ic_magnify_bright_nor_2, StringRes.magnifier_dim, StringRes.magnifier_bright)
    }

    private fun showToggle(view: ImageView, on: Boolean, onIcon: Int, offIcon: Int, onText: Int, offText: Int) {
        view.setImageResource(if (on) onIcon else offIcon)
        view.contentDescription = getString(if (on) onText else offText)
    }

    /** Moves the zoom ratio one step, kept within what the camera can do. */
    private fun stepZoom(step: Float) {
        val cam = camera ?: return
        // zoomState has no value until the camera reports one, and until then a tap does nothing.
        val state = cam.cameraInfo.zoomState.value ?: return
        // With min 1.0 and max 4.0, zooming out from 1.0 asks for 0.5 and gets 1.0, and zooming in
        // from 3.8 gets 4.0 rather than 4.3.
        cam.cameraControl.setZoomRatio((state.zoomRatio + step).coerceIn(state.minZoomRatio, state.maxZoomRatio))
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        // Runs on the main executor because it touches the preview view and fragment state.
        future.addListener({
            // The provider may arrive after the view is destroyed, when there is no view or
            // lifecycle to bind to.
            if (_binding == null) return@addListener
            val provider = future.get()
            // A fresh Preview each time, attached to the view's surface, which also ends any
            // freeze from before.
            val newPreview = Preview.Builder().build().also { it.setSurfaceProvider(binding.previewView.surfaceProvider) }
            val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
            // Unbinds the previous use cases so only one lens is bound after a flip.
            provider.unbindAll()
            preview = newPreview
            // Tied to viewLifecycleOwner, so CameraX unbinds it when the view's lifecycle ends.
            camera = provider.bindToLifecycle(viewLifecycleOwner, selector, newPreview)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private companion object {
        /**
         * Added to or taken from the current zoom ratio per tap, before clamping.
         */
        const val ZOOM_STEP = 0.5f
    }
}
