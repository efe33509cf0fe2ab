/*
 * Shows a live compass heading and the device's location. Sensor events turn into an azimuth that
 * updateCompass smooths, labels and uses to animate the pointer. The rotation vector sensor is
 * used when present; otherwise accelerometer and magnetometer readings are combined. Listeners are
 * registered in onResume and removed in onPause, and each resume also rechecks location
 * permission. Location comes from the last known fix or, failing that, a fresh high-accuracy
 * request, then is reverse geocoded on a background thread into the location text.
 */
package com.cydatix.zoomhelperapp.ui.compass

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

import app.res.StringRes

import com.cydatix.zoomhelperapp.databinding.ActivityCompassBinding

import java.util.Locale
import kotlin.concurrent.thread

class CompassActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCompassBinding
    private lateinit var sensorManager: SensorManager
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var rotationVectorSensor: Sensor? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null

    /**
     * These 3x3 matrices (9 floats each) serve the rotation vector path and the fallback path.
     * They are fields so that no array is allocated per event. orientationAngles is shared by both
     * paths, and index 0 holds the azimuth in radians.
     */
    private val rotationMatrixFromVector = FloatArray(9)
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    /**
     * These hold the latest raw readings for the fallback path. The flags below stay false until
     * each sensor has reported at least once, so no matrix is built from a zero vector.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)

    private var hasAccelerometerSet = false
    private var hasMagnetometerSet = false

    /**
     * currentAzimuth is unwrapped: it accumulates smoothed deltas and can leave 0..360, for
     * example reaching 725 after two full turns. lastPointerRotation is where the previous
     * animation ended, so the next one starts there.
     */
    private var currentAzimuth = 0f
    private var lastPointerRotation = 0f
    /**
     * Set by checkLocationPermissionAndUpdate on each resume and by the permission result
     * callback.
     */
    private var hasLocationPermission = false

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_ROTATION_VECTOR -> {
                    SensorManagerHelper.getRotationMatrixFromVector(rotationMatrixFromVector, event.values)
                    SensorManagerHelper.getOrientation(rotationMatrixFromVector, orientationAngles)
                    // The orientation azimuth lies in -π..π radians, giving -180..180 degrees;
                    // angleDiff absorbs the jump at ±180.
                    val azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
                    updateCompass(azimuth)
                }

                Sensor.TYPE_ACCELEROMETER -> {
                    // Only the first three values (x, y, z) are copied into the fixed-size
                    // reading.
                    System.arraycopy(
                        event.values,
                        0,
                        accelerometerReading,
                        0,
                        accelerometerReading.size
                    )
                    hasAccelerometerSet = true
                }

                Sensor.TYPE_MAGNETIC_FIELD -> {
                    System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
                    hasMagnetometerSet = true
                }
            }

            // Without a rotation vector sensor, derive the heading from accelerometer and magnetometer
            if (rotationVectorSensor == null &&
                hasAccelerometerSet && hasMagnetometerSet
            ) {
                // Returns false when the readings give no usable matrix. Such events are skipped
                // and the pointer keeps its last angle.
                if (SensorManagerHelper.getRotationMatrix(
                        rotationMatrix,
                        null,
                        accelerometerReading,
                        magnetometerReading
                    )
                ) {
                    SensorManagerHelper.getOrientation(rotationMatrix, orientationAngles)
                    val azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
                    updateCompass(azimuth)
                }
            }
        }

        // Accuracy changes are ignored, so a poorly calibrated magnetometer still drives the
        // pointer.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted =
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // Either fine or coarse location is enough to proceed.
        if (granted) {
            hasLocationPermission = true
            requestLocation()
        } else {
            // After a denial the bar shows the denied text, and the next tap on the bar asks
            // again.
            binding.locationText.setText(getString(StringRes.compass_permission_denied))
            Toast.makeText(this, StringRes.compass_permission_denied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.locationBar.setOnClickListener { onLocationBarClick() }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so sensors report only while the screen is in
        // the foreground.
        sensorManager.unregisterListener(sensorListener)
    }

    override fun onResume() {
        super.onResume()
        // When a rotation vector sensor exists, only it is registered, so the fallback branch in
        // the listener never runs. If none of the three sensors exist, nothing is registered and
        // the heading is never updated.
        rotationVectorSensor?.also {
            sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
        }
        if (rotationVectorSensor == null) {
            accelerometer?.also {
                sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
            }
            magnetometer?.also {
                sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
        // Running on every resume picks up a permission granted elsewhere, for example in system
        // settings, and refreshes the location.
        checkLocationPermissionAndUpdate()
    }

    private fun checkLocationPermissionAndUpdate() {
        hasLocationPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

        if (hasLocationPermission) {
            requestLocation()
        } else {
            binding.locationText.setText(getString(StringRes.compass_set_location))
        }
    }

    /**
     * Returns the signed shortest turn from oldAngle to newAngle. For example, new 10 and old 350
     * give -340, which becomes +20, not a 340° swing the other way. oldAngle is unwrapped and can
     * be several turns away, so whole turns are taken off until the difference is within ±180.
     */
    private fun angleDiff(newAngle: Float, oldAngle: Float): Float {
        var diff = newAngle - oldAngle
        while (diff > 180f) diff -= 360f
        while (diff < -180f) diff += 360f
        return diff
    }

    private fun updateCompass(rawAzimuth: Float) {
        // Move only part of the way towards the new reading to smooth the pointer
        val diff = angleDiff(rawAzimuth, currentAzimuth)
        // Example: with current at 0 and raw readings steady at 100, current goes to 15, then to
        // 27.75. Each event closes 15% of the remaining gap.
        currentAzimuth += diff * 0.15f
        // Folds the unwrapped heading for display, whatever turn it is on; -10 and -370 show as
        // 350.
        val displayAzimuth = (currentAzimuth % 360f + 360f) % 360f
        binding.directionText.text = formatDirection(displayAzimuth)

        // The pointer turns opposite to the heading so it keeps facing north on screen. Using the
        // unwrapped value makes a crossing from 355 to 5 animate from -355 to -365, a 10° move
        // instead of a near-full spin.
        val targetPointerRotation = -currentAzimuth
        val rotation = RotateAnimation(
            lastPointerRotation,
            targetPointerRotation,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // The short duration roughly matches SENSOR_DELAY_UI updates. fillAfter keeps the end
            // angle, because otherwise the pointer would snap back to 0 after each animation.
            duration = 120
            fillAfter = true
        }
        binding.compassPointer.startAnimation(rotation)
        lastPointerRotation = targetPointerRotation
    }

    private fun formatDirection(azimuth: Float): String {
        val directionLabel = when {
            // Eight 45° sectors are centred on the compass points. North straddles 0, so it needs
            // both bounds; for example, 350 and 10 are both north, and 30 is northeast.
            azimuth >= 337.5f || azimuth < 22.5f -> "北"
            azimuth < 67.5f -> "东北"
            azimuth < 112.5f -> "东"
            azimuth < 157.5f -> "东南"
            azimuth < 202.5f -> "南"
            azimuth < 247.5f -> "西南"
            azimuth < 292.5f -> "西"
            else -> "西北"
        }
        // toInt truncates, so 359.9 shows as 359.
        return "$directionLabel ${azimuth.toInt()}°"
    }

    private fun onLocationBarClick() {
        binding.locationBar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // With permission already held, a tap simply refreshes the location; otherwise it asks for
        // fine and coarse together.
        if (hasLocationPermission) {
            requestLocation()
        } else {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun onLocationSuccess(location: Location) {
        binding.longitudeText.text = getString(
            StringRes.compass_longitude,
            String.format("%.4f", location.longitude)
        )
        binding.latitudeText.text = getString(
            StringRes.compass_latitude,
            String.format("%.4f", location.latitude)
        )
        // The coordinates show at once, and the place text stays on "locating" until the geocoder
        // thread posts its result.
        binding.locationText.text = getString(StringRes.compass_locating)

        // The lookup can wait on the network, so it runs off the main thread and posts its text
        // back. Any geocoder failure, such as a lookup error, falls back to plain coordinates.
        thread {
            val placeText = try {
                if (Geocoder.isPresent()) {
                    @Suppress("DEPRECATION")
                    val geocoder = Geocoder(this, Locale.getDefault())
                    @Suppress("DEPRECATION")
                    val addresses =
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    val address = addresses?.firstOrNull()

                    if (address != null) {
                        val sb = StringBuilder()
                        // Whichever of admin area, locality and sub-locality are present are
                        // joined with " · ". For example, if only locality and sub-locality exist,
                        // the result is "locality · sub-locality", with no leading separator.
                        address.adminArea?.let { sb.append(it) }
                        address.locality?.let {
                            if (sb.isNotEmpty()) sb.append(" · ")
                            sb.append(it)
                        }
                        address.subLocality?.let {
                            if (sb.isNotEmpty()) sb.append(" · ")
                            sb.append(it)
                        }
                        // An address with all three fields null still falls back to coordinates.
                        if (sb.isEmpty()) {
                            sb.append(String.format("%.4f, %.4f", location.latitude, location.longitude))
                        }
                        sb.toString()
                    } else {
                        String.format("%.4f, %.4f", location.latitude, location.longitude)
                    }
                } else {
                    String.format("%.4f, %.4f", location.latitude, location.longitude)
                }
            } catch (e: Exception) {
                String.format("%.4f, %.4f", location.latitude, location.longitude)
            }
            // View updates must happen on the main thread, so the result is posted back with
            // runOnUiThread.
            runOnUiThread { binding.locationText.text = placeText }
        }
    }

    private fun requestFreshLocation() {
        try {
            val cancellationTokenSource = CancellationTokenSource()
            val request = fusedLocationClient
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            // A successful request can still deliver null when no fix was obtained, and that case
            // is shown as a failure.
            request.addOnSuccessListener { location ->
                location?.let { onLocationSuccess(it) }
                    ?: run { binding.locationText.text = getString(StringRes.compass_location_failed) }
            }.addOnFailureListener {
                binding.locationText.text = getString(StringRes.compass_location_failed)
            }
        } catch (e: SecurityException) {
            binding.locationText.text = getString(StringRes.compass_permission_denied)
        }
    }

    /**
     * Every caller runs this only after confirming or being granted location permission, and a
     * SecurityException is still caught.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        binding.locationText.text = getString(StringRes.compass_locating)
        try {
            // The cached last location is tried first because it answers without waiting for a
            // fix. Only a null result triggers the slower fresh request.
            val lastLocation = fusedLocationClient.lastLocation
            lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    onLocationSuccess(location)
                } else {
                    requestFreshLocation()
                }
            }.addOnFailureListener {
                binding.locationText.text = getString(StringRes.compass_location_failed)
            }
        } catch (e: SecurityException) {
            binding.locationText.text = getString(StringRes.compass_permission_denied)
        }
    }
}
