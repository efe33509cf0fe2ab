/*
 * Drives the compass screen under Robolectric through two tests. Before the activity is built, a
 * rotation-vector sensor is registered with the shadow sensor manager, and the first test also
 * registers a last-known GPS fix. Each test then feeds quaternion readings to the registered
 * listeners and reads back the heading text. The first test also taps the location bar twice: once
 * answering the permission request with a refusal, and once after granting both location
 * permissions, when the coordinates appear. The second test turns the device back and forth past a
 * full circle to check that the heading wraps correctly.
 */
package com.cydatix.zoomhelperapp.ui.compass

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {
    private val context get() = TestSupport.app

    @Test
    fun headingFollowsTheRotationSensorAndTheLocationBarShowsWhereWeAre() {
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        // The same latitude and longitude come back later, unchanged at four decimals, in the
        // expected location, longitude and latitude texts.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9042; longitude = 116.4074; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)

        // setup() runs the activity through create, start and resume. The fix registered above is
        // not shown at this point: the bar still asks the user to set a location until it is
        // tapped.
        val compass = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        val locationText = compass.findViewById<TextView>(IdRes.tvLocation)
        assertEquals(context.getString(StringRes.compass_set_location), locationText.text)

        // The device turned to face 100 degrees: a rotation of -100 degrees about the vertical.
        val half = Math.toRadians(-100.0) / 2
        // A turn of -100° about the vertical gives half = -50°, so z = sin(-50°) ≈ -0.766 and w =
        // cos(-50°) ≈ 0.643, sent as the x, y, z, w quaternion. Sixty identical readings are sent
        // because the displayed heading is only checked after it has settled on the target.
        repeat(60) {
            val event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
                .setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), kotlin.math.cos(half).toFloat()))
                .build()
            shadowOf(sensors).sendSensorEventToListeners(event)
        }
        val direction = compass.findViewById<TextView>(IdRes.tvDirection).text.toString()
        // The assertion accepts either 99° or 100° after the sixty readings. It passes the actual
        // text as its message, so a failure shows what was displayed.
        assertTrue(direction, direction == "东 99°" || direction == "东 100°")

        // Refusing the permission says so; granting it shows the coordinates and the place.
        compass.findViewById<android.view.View>(IdRes.locationBar).performClick()
        // The click above recorded a permission request. Replaying that request with -1
        // (PackageManager.PERMISSION_DENIED) for every permission reports a refusal.
        val request = shadowOf(compass).lastRequestedPermission
        compass.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        // Runs the main looper so the refusal has been applied to the text view before the check.
        idle()
        assertEquals(context.getString(StringRes.compass_permission_denied), locationText.text)

        // The permissions are granted at the application level, so the second tap finds them held
        // instead of asking again.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        compass.findViewById<android.view.View>(IdRes.locationBar).performClick()
        // The host's geocoder knows no address, so the place shows as coordinates.
        TestSupport.waitUntil { locationText.text == "39.9042, 116.4074" }
        assertEquals("39.9042, 116.4074", locationText.text.toString())
        // The longitude and latitude views use their string resources, filled with the same
        // four-decimal values as the location bar.
        assertEquals(context.getString(StringRes.compass_longitude, "116.4074"), compass.findViewById<TextView>(IdRes.tvLongitude).text)
        assertEquals(context.getString(StringRes.compass_latitude, "39.9042"), compass.findViewById<TextView>(IdRes.tvLatitude).text)
    }

    @Test
    fun theHeadingStaysRightAfterSeveralTurnsEitherWay() {
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val compass = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // Sends a number of identical quaternion readings for the given heading and returns the
        // direction text shown afterwards. It builds the quaternion the same way as the first
        // test.
        fun face(heading: Int, readings: Int = 60): String {
            val half = Math.toRadians(-heading.toDouble()) / 2
            repeat(readings) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
                    .setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), kotlin.math.cos(half).toFloat())).build())
            }
            return compass.findViewById<TextView>(IdRes.tvDirection).text.toString()
        }
        // Counterclockwise past a full turn: 40 degrees short of it shows as 320.
        listOf(-100, -200, -300, -400).forEach { face(it) }
        // The heading -400° is 40° short of a full counterclockwise turn plus one more, so the
        // wrapped value should be 320°. The check therefore only requires the text to start with
        // the label followed by the digit 3.
        assertTrue(face(-400), face(-400).startsWith("西北 3"))
        // Clockwise from there, one and a half turns on: a first reading of 240 moves the heading
        // the short way, up from 140.
        listOf(-300, -200, -100, 0, 100, 200, 300, 400, 500).forEach { face(it) }
        // A single reading at 600° wraps to 240°. The previous heading was 500°, which wraps to
        // 140°. The expected text starts with 15, so the heading has moved up from 140 the short
        // way rather than jumping straight to 240 or going round through 0.
        val next = face(600, readings = 1)
        assertTrue(next, next.startsWith("东南 15"))
    }
}
