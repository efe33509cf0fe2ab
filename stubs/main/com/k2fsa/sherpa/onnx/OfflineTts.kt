/*
 * Stand-in for sherpa-onnx's offline speech synthesis (not served). It needs no model files: the
 * text is spoken by Debian's espeak-ng with its Mandarin voice, and the samples are handed to the
 * callback in chunks, as the engine does, stopping when the callback returns 0.
 */
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class OfflineTtsVitsModelConfig(
    val model: String = "",
    val lexicon: String = "",
    val tokens: String = "",
    val dataDir: String = "",
    val noiseScale: Float = 0.667f,
    val noiseScaleW: Float = 0.8f,
    val lengthScale: Float = 1.0f,
)

data class OfflineTtsModelConfig(
    val vits: OfflineTtsVitsModelConfig = OfflineTtsVitsModelConfig(),
    val numThreads: Int = 1,
    val debug: Boolean = false,
    val provider: String = "cpu",
)

data class OfflineTtsConfig(
    val model: OfflineTtsModelConfig = OfflineTtsModelConfig(),
    val ruleFsts: String = "",
    val maxNumSentences: Int = 1,
    val silenceScale: Float = 0.2f,
)

class GeneratedAudio(val samples: FloatArray, val sampleRate: Int)

class OfflineTts(assetManager: AssetManager?, config: OfflineTtsConfig) {

    fun generateWithCallback(text: String, sid: Int = 0, speed: Float = 1.0f, callback: (FloatArray) -> Int): GeneratedAudio {
        val wpm = (175 * speed).toInt().coerceIn(80, 450)
        val process = ProcessBuilder("espeak-ng", "-v", "cmn", "-s", wpm.toString(), "--stdout", text)
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        val wav = process.inputStream.readBytes()
        if (process.waitFor() != 0) throw IllegalStateException("espeak-ng exited with ${process.exitValue()}")
        val (all, rate) = decodeWav(wav)
        var produced = 0
        while (produced < all.size) {
            val chunk = all.copyOfRange(produced, minOf(all.size, produced + CHUNK))
            produced += chunk.size
            if (callback(chunk) == 0) break
        }
        return GeneratedAudio(all.copyOf(produced), rate)
    }

    fun release() = Unit

    /** 16-bit mono PCM from a RIFF/WAVE file, as floats in -1..1, and its sample rate. */
    private fun decodeWav(bytes: ByteArray): Pair<FloatArray, Int> {
        val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var rate = 22050
        var pos = 12
        while (pos + 8 <= bytes.size) {
            val id = String(bytes, pos, 4, Charsets.US_ASCII)
            // espeak-ng writes an open-ended data size when it streams; take what is there.
            val size = buf.getInt(pos + 4).let { if (it < 0 || pos + 8 + it > bytes.size) bytes.size - pos - 8 else it }
            if (id == "fmt ") rate = buf.getInt(pos + 12)
            if (id == "data") {
                return FloatArray(size / 2) { buf.getShort(pos + 8 + it * 2) / 32768f } to rate
            }
            pos += 8 + size
        }
        throw IllegalStateException("no audio from espeak-ng")
    }

    private companion object {
        const val CHUNK = 4096
    }
}
