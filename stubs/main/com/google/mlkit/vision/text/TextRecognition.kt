/*
 * Stand-in for ML Kit's text recognition (the Chinese model is not served). The recognizer hands
 * the image's pixels to Debian's tesseract (tesseract-ocr with tesseract-ocr-chi-sim) on a worker
 * thread and completes a play-services Task with the text it reads, or fails it.
 */
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import java.io.File
import java.util.concurrent.Executors

/** What a recognizer read from an image. */
class Text(val text: String)

object TextRecognition {
    @JvmStatic
    fun getClient(options: ChineseTextRecognizerOptions): TextRecognizer = TextRecognizer(options.language)
}

class TextRecognizer internal constructor(private val language: String) {
    private val worker = Executors.newSingleThreadExecutor()

    fun process(image: InputImage): Task<Text> {
        val source = TaskCompletionSource<Text>()
        val bitmap = upright(image)
        worker.execute {
            try {
                source.setResult(Text(recognize(bitmap)))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    /** Ends the worker thread once the recognitions already handed in are done. */
    fun close() = worker.shutdown()

    private fun upright(image: InputImage): Bitmap {
        if (image.rotationDegrees == 0) return image.bitmap
        val matrix = Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(image.bitmap, 0, 0, image.bitmap.width, image.bitmap.height, matrix, true)
    }

    /** Writes the pixels as a binary PPM, which tesseract reads, and returns tesseract's text. */
    private fun recognize(bitmap: Bitmap): String {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val file = File.createTempFile("ocr", ".ppm")
        try {
            file.outputStream().buffered().use { out ->
                out.write("P6\n$w $h\n255\n".toByteArray())
                for (p in pixels) {
                    out.write(p shr 16 and 0xFF)
                    out.write(p shr 8 and 0xFF)
                    out.write(p and 0xFF)
                }
            }
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", language)
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            val output = process.inputStream.bufferedReader().readText()
            if (process.waitFor() != 0) throw IllegalStateException("tesseract exited with ${process.exitValue()}")
            return output.trim()
        } finally {
            file.delete()
        }
    }
}
