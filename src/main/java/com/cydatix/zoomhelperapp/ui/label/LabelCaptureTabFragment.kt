/*
 * Photographs labels with the back camera through CameraX, reads Chinese text from the photo on
 * the device, speaks that text through ChineseTtsManager, and stores the photo with a note and a
 * category as a card. Control starts at the permission check, which binds a preview and an
 * ImageCapture. Recognition and saving both write a JPEG to the cache directory and then hand the
 * file on. The photo path, the recognizing and isSpeaking flags and the view binding are shared
 * across these steps. Because the binding is cleared in onDestroyView, late camera, recognition
 * and speech callbacks check _binding or isAdded before touching views.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.res.DrawableRes
import app.res.IdRes
import app.res.StringRes
import app.ui.NavHelper
import app.ui.TabHeaderHelper
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.cydatix.zoomhelperapp.databinding.FragmentLabelCaptureTabBinding
import com.cydatix.zoomhelperapp.util.ChineseTtsManager
import java.io.File

class LabelCaptureTabFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; outside that window, reading binding
     * throws, so asynchronous callbacks test _binding instead.
     */
    private var _binding: FragmentLabelCaptureTabBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null until the camera provider listener in startCamera runs, and stays null if
     * permission is denied, so captureToCacheFile must handle null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Used only by the zoom slider; while null, slider moves are ignored.
     */
    private var camera: Camera? = null
    /**
     * Blocks a second recognition while one is running; recognizeText sets it and both result
     * listeners clear it.
     */
    private var recognizing = false
    /**
     * Set by the TTS start, done and error callbacks and by stopSpeech; it picks between stop and
     * start in toggleSpeech and keeps the loading callback from hiding playback progress.
     */
    private var isSpeaking = false
    private var chineseTts: ChineseTtsManager? = null
    /**
     * Path of the last photo not yet stored as a card; saveToLibrary reuses it, and persistCard
     * clears it so the next save takes a new photo.
     */
    private var lastCapturePath: String? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            binding.tvPermissionHint.visibility = View.GONE
            startCamera()
        } else {
            // On denial the camera is never bound, so imageCapture stays null and capture requests
            // only show the permission tip.
            binding.tvPermissionHint.visibility = View.VISIBLE
        }
    }

    /**
     * Capture, preview and recognition run in this order. The recognizing guard only covers the
     * recognition stage, not the capture before it.
     */
    private fun captureForRecognize() {
        if (recognizing) return
        captureToCacheFile { file ->
            lastCapturePath = file.absolutePath
            showPreview(file)
            recognizeFromFile(file)
        }
    }

    private fun captureToCacheFile(onSaved: (File) -> Unit) {
        // The millisecond timestamp gives each shot its own name; files are left in the cache
        // after use.
        val outputFile = File(requireContext().cacheDir, "label_${System.currentTimeMillis()}.jpg")
        // Null means the camera was never bound, so the permission tip is shown and nothing is
        // captured.
        val capture = imageCapture ?: run {
            Toast.makeText(requireContext(), StringRes.permission_camera_tip, Toast.LENGTH_SHORT).show()
            return
        }
        // Callbacks run on the main executor, so onSaved may touch views directly.
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(outputFile).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                // Either result can arrive after the user has left the tab; then the view and its
                // context are gone and the result is dropped.
                override fun onError(exception: ImageCaptureException) {
                    if (_binding == null || !isAdded) return
                    Toast.makeText(
                        requireContext(),
                        StringRes.label_capture_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    if (_binding == null || !isAdded) return
                    onSaved(outputFile)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLabelCaptureTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The header and TTS are set up first, then the listeners; the permission check comes last
     * because it may start the camera right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TabHeaderHelper.applyTabBackground(view, DrawableRes.img_tab_bg_xin_capture)
        TabHeaderHelper.setPromoContent(
            view,
            DrawableRes.img_tab_promo_xin_capture,
            StringRes.tab_promo_capture_title,
            StringRes.tab_promo_capture_sub
        )
        TabHeaderHelper.applyEdgeToEdge(view)
        setupTts()

        binding.btnSave.setOnClickListener {
            saveToLibrary()
        }
        binding.btnRecognize.setOnClickListener {
            captureForRecognize()
        }
        binding.btnSpeak.setOnClickListener {
            toggleSpeech()
        }

        // Only user drags reach the camera, so this starting position changes the slider, not the
        // zoom.
        binding.seekZoom.progress = 10
        binding.seekZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val cam = camera ?: return
                val zoomState = cam.cameraInfo.zoomState.value ?: return
                val minZoom = zoomState.minZoomRatio
                val maxZoom = zoomState.maxZoomRatio
                // Progress maps linearly from 0..100 onto the camera's zoom range; with min 1.0,
                // max 10.0 and progress 50, zoom = 1.0 + 9.0 * 50 / 100 = 5.5.
                val zoom = minZoom + (maxZoom - minZoom) * progress / 100f
                cam.cameraControl.setZoomRatio(zoom)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        checkCameraPermission()
    }

    /**
     * Speech is stopped before the binding is cleared because stopSpeech updates the button and
     * progress views through binding.
     */
    override fun onDestroyView() {
        stopSpeech()
        chineseTts?.release()
        chineseTts = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * There are three cases: already granted starts the camera; a rationale case shows a long tip
     * and then asks; otherwise it asks at once.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED -> {
                binding.tvPermissionHint.visibility = View.GONE
                startCamera()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                Toast.makeText(requireContext(), StringRes.permission_camera_tip, Toast.LENGTH_LONG).show()
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The provider arrives asynchronously; its listener runs on the main thread, where it builds
     * the use cases and binds them.
     */
    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            val cameraProvider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            imageCapture = ImageCapture.Builder().build()
            try {
                // Clears any earlier binding so that a repeated call does not bind the use cases
                // twice.
                cameraProvider.unbindAll()
                // Bound to the view lifecycle, so the camera closes when the view is destroyed.
                camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageCapture
                )
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    StringRes.label_capture_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun recognizeFromFile(file: File) {
        // A file that cannot be decoded ends here with a failure toast, before recognition starts.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmap == null) {
            Toast.makeText(requireContext(), StringRes.label_recognize_failed, Toast.LENGTH_SHORT).show()
            return
        }
        recognizeText(bitmap)
    }

    /**
     * The button stays disabled and the shared progress panel shows a spinner until either
     * listener runs.
     */
    private fun recognizeText(bitmap: Bitmap) {
        recognizing = true
        binding.btnRecognize.isEnabled = false
        showSpeakProgress(getString(StringRes.label_recognizing), indeterminate = true)

        // Rotation 0 is passed, so the bitmap is taken upright exactly as decoded.
        val image = InputImage.fromBitmap(bitmap, 0)
        val recognizer = TextRecognition.getClient(
            ChineseTextRecognizerOptions.Builder().build()
        )
        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                recognizing = false
                // The user may have left the tab while it ran; then there is no view to fill.
                if (_binding == null) return@addOnSuccessListener
                binding.btnRecognize.isEnabled = true
                hideSpeakProgress()
                // Blank output counts as no text. Recognized text is copied into the note only
                // when the note is blank, so a note the user typed is kept.
                val text = visionText.text.trim()
                if (text.isNotEmpty()) {
                    binding.tvRecognizeResult.setText(text)
                    if (binding.etNote.text.isNullOrBlank()) {
                        binding.etNote.setText(text)
                    }
                } else {
                    // startSpeech treats this placeholder as nothing to read.
                    binding.tvRecognizeResult.setText(getString(StringRes.label_no_text))
                }
            }
            .addOnFailureListener {
                recognizing = false
                if (_binding == null) return@addOnFailureListener
                binding.btnRecognize.isEnabled = true
                hideSpeakProgress()
                Toast.makeText(requireContext(), StringRes.label_recognize_failed, Toast.LENGTH_SHORT).show()
            }
            // One client per recognition, closed when it is done to free its model.
            .addOnCompleteListener { recognizer.close() }
    }

    private fun saveToLibrary() {
        // A pending photo is reused only if its file still exists; otherwise a new shot is taken
        // before the card is stored.
        val existingFile = lastCapturePath?.let { File(it) }?.takeIf { it.exists() }
        if (existingFile != null) {
            persistCard(existingFile)
            return
        }
        captureToCacheFile { file ->
            lastCapturePath = file.absolutePath
            persistCard(file)
        }
    }

    private fun persistCard(file: File) {
        // A null or whitespace-only note becomes an empty string.
        val note = binding.etNote.text?.toString()?.trim().orEmpty()
        val category = selectedCategory()
        LabelCardStore.add(requireContext(), file.absolutePath, note, category)
        // The note and pending path are reset after the card is stored, so the next card starts
        // empty.
        binding.etNote.text?.clear()
        lastCapturePath = null
        Toast.makeText(requireContext(), StringRes.label_capture_saved_to_list, Toast.LENGTH_SHORT).show()
        // The flag passed along asks the card list to scroll to the newly added card.
        NavHelper.navigateTo(
            this,
            IdRes.navigation_label_cards,
            bundleOf("label_scroll_to_new" to true)
        )
    }

    /**
     * Maps the checked radio button to a fixed category string stored with the card; no selection,
     * or any other button, gives the last value.
     */
    private fun selectedCategory(): String = when (binding.rgCategory.checkedRadioButtonId) {
        IdRes.rbMedicine -> "药盒"
        IdRes.rbDrawer -> "抽屉"
        else -> "其他"
    }

    private fun showPreview(file: File) {
        // Decodes the file separately from recognition; if decoding fails, the preview is left
        // unchanged.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        binding.ivCapturePreview.setImageBitmap(bitmap)
        binding.ivCapturePreview.visibility = View.VISIBLE
    }

    /**
     * Shared by recognition, TTS loading and TTS progress. Indeterminate mode shows the spinner
     * and leaves the bar as it was; otherwise the spinner is hidden and the bar is set.
     */
    private fun showSpeakProgress(
        text: String,
        progress: Int = 0,
        indeterminate: Boolean = false
    ) {
        binding.layoutSpeakProgress.visibility = View.VISIBLE
        binding.tvSpeakStatus.text = text
        binding.progressIndeterminate.visibility =
            if (indeterminate) View.VISIBLE else View.GONE
        if (!indeterminate) {
            binding.progressSpeak.progress = progress
        }
    }

    /**
     * Resets the bar and status text so the next use starts from zero.
     */
    private fun hideSpeakProgress() {
        binding.layoutSpeakProgress.visibility = View.GONE
        binding.progressSpeak.progress = 0
        binding.progressIndeterminate.visibility = View.GONE
        binding.tvSpeakStatus.text = ""
    }

    /**
     * The callbacks may fire off the main thread, so the UI-bound ones post to it and return if
     * the fragment is no longer added.
     */
    private fun setupTts() {
        chineseTts = ChineseTtsManager(requireContext()).also { tts ->
            tts.onLoadingCallback = { loading ->
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    // Loading disables the speak button; when loading ends during playback, the
                    // progress stays on screen.
                    if (loading) {
                        showSpeakProgress(getString(StringRes.label_tts_loading), indeterminate = true)
                        binding.btnSpeak.isEnabled = false
                    } else if (!isSpeaking) {
                        hideSpeakProgress()
                        binding.btnSpeak.isEnabled = true
                    }
                }
            }
            tts.onInitCallback = setOnInitCallback@{ ok ->
                if (!isAdded || ok) return@setOnInitCallback
                Toast.makeText(
                    requireContext(),
                    StringRes.label_tts_unsupported_abi,
                    Toast.LENGTH_SHORT
                ).show()
            }
            tts.onStartCallback = {
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    isSpeaking = true
                    updateSpeakButton(true)
                    binding.layoutSpeakProgress.visibility = View.VISIBLE
                }
            }
            tts.onDoneCallback = {
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    isSpeaking = false
                    updateSpeakButton(false)
                    hideSpeakProgress()
                }
            }
            tts.onErrorCallback = { msg ->
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    isSpeaking = false
                    updateSpeakButton(false)
                    hideSpeakProgress()
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
            }
            // The phase "synthesize" shows the synthesizing label; every other phase shows the
            // playing label, with percent used both as the format argument and as the bar value.
            tts.onProgressCallback = { phase, percent ->
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    val text = when (phase) {
                        "synthesize" -> getString(StringRes.label_tts_synthesizing, percent)
                        else -> getString(StringRes.label_tts_playing, percent)
                    }
                    showSpeakProgress(text, progress = percent)
                }
            }
            // Called after all callbacks are assigned, so events raised during init reach them.
            tts.init()
        }
    }

    private fun startSpeech() {
        val manager = chineseTts ?: return
        // The text is read from the result view, so placeholders are rejected as well as blank
        // text.
        val text = binding.tvRecognizeResult.text?.toString()?.trim().orEmpty()
        if (text.isEmpty() ||
            text == getString(StringRes.label_no_text) ||
            text == getString(StringRes.label_recognize_result_empty)
        ) {
            Toast.makeText(requireContext(), StringRes.label_speak_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // While the engine is not ready a loading spinner is shown, but speak is still called.
        if (!manager.isInitialized || manager.isInitializing()) {
            showSpeakProgress(getString(StringRes.label_tts_loading), indeterminate = true)
        }
        manager.speak(text)
    }

    /**
     * State is reset at once, without waiting for the done callback.
     */
    private fun stopSpeech() {
        chineseTts?.stop()
        isSpeaking = false
        updateSpeakButton(false)
        hideSpeakProgress()
    }

    private fun toggleSpeech() {
        val manager = chineseTts ?: return
        // Either the local flag or the manager's own playback state counts as speaking, so
        // playback that started without onStart is still stopped.
        if (isSpeaking || manager.isPlaybackActive()) {
            stopSpeech()
        } else {
            startSpeech()
        }
    }

    private fun updateSpeakButton(speaking: Boolean) {
        // Always re-enables the button, which also undoes the disable made while TTS was loading.
        binding.btnSpeak.isEnabled = true
        binding.btnSpeak.text = getString(
            if (speaking) StringRes.label_speak_stop
            else StringRes.label_speak_start
        )
    }
}
