/*
 * Thin wrappers that pass each call straight to the matching static SensorManager method with the
 * same arguments and return its result, giving the compass code one place for its orientation
 * math.
 */
package com.cydatix.zoomhelperapp.ui.compass

import android.hardware.SensorManager

internal object SensorManagerHelper {
    fun getRotationMatrixFromVector(r: FloatArray, v: FloatArray) {
        SensorManager.getRotationMatrixFromVector(r, v)
    }

    fun getRotationMatrix(
        r: FloatArray,
        I: FloatArray?,
        g: FloatArray,
        m: FloatArray
    ): Boolean {
        return SensorManager.getRotationMatrix(r, I, g, m)
    }

    fun getOrientation(r: FloatArray, values: FloatArray): FloatArray {
        return SensorManager.getOrientation(r, values)
    }
}
