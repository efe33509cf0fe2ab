/*
 * Stand-in for ML Kit's ChineseTextRecognizerOptions (not served): asks TextRecognition for the
 * Simplified Chinese recognizer.
 */
package com.google.mlkit.vision.text.chinese

class ChineseTextRecognizerOptions private constructor(val language: String) {
    class Builder {
        fun build(): ChineseTextRecognizerOptions = ChineseTextRecognizerOptions("chi_sim")
    }
}
