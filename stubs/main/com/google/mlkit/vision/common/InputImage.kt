/*
 * Stand-in for ML Kit's InputImage (ML Kit's Chinese text recognition is not served): an image
 * handed to the recognizer, with only the members this app calls.
 */
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, rotationDegrees)
    }
}
