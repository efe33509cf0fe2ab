/*
 * Shows editable text in a large, adjustable reading view. onCreate loads the three saved display
 * settings from ReaderPrefs into fields, fills the editor from the launching intent or a sample
 * text, and wires up the chips, switch and buttons. Each handler updates its field, saves it
 * through ReaderPrefs, then calls applyDisplay, which alone turns the fields into text size, line
 * spacing and colors.
 */
package com.cydatix.zoomhelperapp.ui.reader

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.StringRes
import app.ui.ChipSelectionHelper
import app.ui.SystemBarsHelper
import com.cydatix.zoomhelperapp.databinding.ActivityLargeTextReaderBinding
import com.cydatix.zoomhelperapp.ui.fontscale.FontScaleActivity

/** 大字阅读：可粘贴正文、示例文案、字号与行距、护眼高对比。 */
class LargeTextReaderActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TEXT = "reader_text"

        /**
         * The extra is left out when text is null or blank, so onCreate then falls back to the
         * first sample text.
         */
        fun intent(context: Context, text: String? = null): Intent {
            return Intent(context, LargeTextReaderActivity::class.java).apply {
                if (!text.isNullOrBlank()) {
                    putExtra(EXTRA_TEXT, text)
                }
            }
        }
    }

    private lateinit var binding: ActivityLargeTextReaderBinding
    /**
     * In-memory copies of the stored settings, overwritten in onCreate before any chip or switch
     * reads them; applyDisplay renders only these fields.
     */
    private var sizeTier = ReaderPrefs.SIZE_LARGE
    private var lineWide = false
    private var highContrast = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLargeTextReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.appBar.toolbar
        SystemBarsHelper.setupToolbar(this, toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(StringRes.reader_title)
        toolbar.setNavigationOnClickListener { finish() }

        sizeTier = ReaderPrefs.sizeTier(this)
        lineWide = ReaderPrefs.lineWide(this)
        highContrast = ReaderPrefs.highContrast(this)

        val incoming = intent.getStringExtra(EXTRA_TEXT)
        if (incoming != null) {
            binding.etContent.setText(incoming)
        }
        // This also covers a blank extra from a sender that did not use intent(), so the editor
        // never starts empty.
        if (binding.etContent.text.isNullOrBlank()) {
            binding.etContent.setText(getString(StringRes.reader_sample1_body))
        }

        setupSizeChips()
        setupLineChips()
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not trigger a redundant save.
        binding.swHighContrast.isChecked = highContrast
        binding.swHighContrast.setOnCheckedChangeListener { _, checked ->
            highContrast = checked
            ReaderPrefs.saveHighContrast(this, checked)
            applyDisplay()
        }

        binding.btnSample1.setOnClickListener { loadSample(StringRes.reader_sample1_body) }
        binding.btnSample2.setOnClickListener { loadSample(StringRes.reader_sample2_body) }
        binding.btnSample3.setOnClickListener { loadSample(StringRes.reader_sample3_body) }
        binding.btnSystemFont.setOnClickListener {
            startActivity(Intent(this, FontScaleActivity::class.java))
        }

        // Chip setup only marks the selection and does not call applyDisplay, so the saved
        // settings first take effect here.
        applyDisplay()
    }

    private fun setupSizeChips() {
        val options = listOf(
            binding.chipSizeNormal to ReaderPrefs.SIZE_NORMAL,
            binding.chipSizeLarge to ReaderPrefs.SIZE_LARGE,
            binding.chipSizeXlarge to ReaderPrefs.SIZE_XLARGE,
            binding.chipSizeHuge to ReaderPrefs.SIZE_HUGE,
        )
        // first requires sizeTier to equal one of the four tier constants; the list order matches
        // the tiers from smallest to largest.
        val initial = options.first { it.second == sizeTier }.first
        options.forEach { (chip, tier) ->
            chip.setOnClickListener {
                sizeTier = tier
                ReaderPrefs.saveSizeTier(this, tier)
                ChipSelectionHelper.updateSelection(chip, options)
                applyDisplay()
            }
        }
        // The initial chip is marked through the helper rather than by a click, so nothing is
        // saved on startup.
        ChipSelectionHelper.updateSelection(initial, options)
    }

    private fun setupLineChips() {
        val options = listOf(
            binding.chipLineNormal to false,
            binding.chipLineWide to true,
        )
        // Two fixed options, so the choice is a direct pick instead of a search like the one the
        // size chips use.
        val initial = if (lineWide) binding.chipLineWide else binding.chipLineNormal
        options.forEach { (chip, wide) ->
            chip.setOnClickListener {
                lineWide = wide
                ReaderPrefs.saveLineWide(this, wide)
                ChipSelectionHelper.updateSelection(chip, options)
                applyDisplay()
            }
        }
        ChipSelectionHelper.updateSelection(initial, options)
    }

    private fun applyDisplay() {
        // Any value outside the first three tiers gets the largest size; for example, SIZE_XLARGE
        // (2) gives 36sp.
        val sizeSp = when (sizeTier) {
            ReaderPrefs.SIZE_NORMAL -> 18f
            ReaderPrefs.SIZE_LARGE -> 28f
            ReaderPrefs.SIZE_XLARGE -> 36f
            else -> 48f
        }
        // The one-argument setTextSize takes its value in sp, so the text also follows the system
        // font scale.
        binding.etContent.setTextSize(sizeSp)

        // The extra spacing is in pixels and is added on top of the 1.35 multiplier: 12 for wide,
        // 4 for normal.
        binding.etContent.setLineSpacing(if (lineWide) 12f else 4f, 1.35f)

        if (highContrast) {
            // Fixed colors that ignore the theme; the else branch restores the theme resources.
            binding.contentRoot.setBackgroundColor(Color.parseColor("#1A1A2E"))
            binding.etContent.setTextColor(Color.WHITE)
            binding.etContent.setHintTextColor(Color.parseColor("#B0B0C0"))
        } else {
            binding.contentRoot.setBackgroundColor(ContextCompat.getColor(this, ColorRes.page_background))
            binding.etContent.setTextColor(ContextCompat.getColor(this, ColorRes.text_primary))
            binding.etContent.setHintTextColor(ContextCompat.getColor(this, ColorRes.text_secondary))
        }
    }

    private fun loadSample(res: Int) {
        // Replaces whatever the user typed or pasted; applyDisplay runs again to keep the current
        // settings on the new text.
        binding.etContent.setText(getString(res))
        applyDisplay()
    }
}
