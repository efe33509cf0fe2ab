package com.cydatix.zoomhelperapp.ui.magnifier

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/** Draws a photo fitted to the view, magnified about its centre and brightened. */
class MagnifierView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** 1 shows the whole photo; 2 shows its middle half, twice as large. */
    var scale = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** Multiplies each colour channel: 1 leaves the photo as it is, 1.5 is half again as bright. */
    var brightness = 1f
        set(value) {
            field = value
            paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setScale(value, value, value, 1f) })
            invalidate()
        }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap ?: return
        val fit = min(width / bmp.width.toFloat(), height / bmp.height.toFloat())
        val w = bmp.width * fit
        val h = bmp.height * fit
        canvas.save()
        canvas.scale(scale, scale, width / 2f, height / 2f)
        canvas.drawBitmap(bmp, null, RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), paint)
        canvas.restore()
    }
}
