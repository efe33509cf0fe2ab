/*
 * Lets the user pinch-zoom an ImageView between 1x and 4x and double-tap to restore it. Zooming
 * sets the view's own scaleX and scaleY rather than an image matrix. Every touch event goes to
 * both a ScaleGestureDetector and a GestureDetector. The single scale field is kept in step with
 * the view by the pinch handler, setScale and resetScale.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min

class ZoomableImageTouchListener(
    private val imageView: ImageView
) : View.OnTouchListener {
    
    /**
     * Current zoom factor, clamped to 1..4 whenever the pinch or setScale changes it.
     */
    private var scale = 1f
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector
    
    init {
        scaleDetector = ScaleGestureDetector(
            imageView.context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // scaleFactor is relative to the previous scale event, so it is multiplied
                    // into the running total; for example 3 × 1.5 = 4.5, which the clamp below
                    // cuts back to 4.
                    scale *= detector.scaleFactor
                    scale = max(1f, min(scale, 4f))
                    imageView.scaleX = scale
                    imageView.scaleY = scale
                    return true
                }
            }
        )
        
        gestureDetector = GestureDetector(
            imageView.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    resetScale()
                    return true
                }
            }
        )
    }
    
    fun getScale(): Float = scale
    
    fun resetScale() {
        scale = 1f
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        // Translation is cleared too, so any offset applied to the view from elsewhere is undone.
        imageView.translationX = 0f
        imageView.translationY = 0f
    }
    
    fun setScale(target: Float) {
        // Uses the same 1..4 clamp as pinching, so setScale(0.5f) yields 1.
        scale = max(1f, min(target, 4f))
        imageView.scaleX = scale
        imageView.scaleY = scale
    }
    
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Returning true consumes every event, so the rest of each gesture keeps arriving here and
        // both detectors see whole gestures.
        return true
    }
}
