/*
 * Detail screen for one stored label card, opened with the card id in EXTRA_ID. It finishes at
 * once if the id is missing or LabelCardStore has no such card. Otherwise onCreate fills the
 * photo, text fields, expiry and category radio group from the card, then wires the buttons.
 * selectedExpiryAt holds the edited expiry that renderExpiry shows, the large-note text includes
 * and save sends. Save passes the edited values to InspectionService.saveLabel and closes on
 * success, and delete removes the card after confirmation.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import app.inspection.InspectionResult
import app.inspection.InspectionService

import com.cydatix.zoomhelperapp.R
import com.cydatix.zoomhelperapp.databinding.ActivityLabelDetailBinding
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierActivity
import com.cydatix.zoomhelperapp.ui.reader.LargeTextReaderActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 标签卡详情页 */
class LabelCardDetailActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ID = "label_id"
    }

    lateinit var binding: ActivityLabelDetailBinding
    private var cardId: String? = null
    private var imagePath: String? = null
    /**
     * Epoch milliseconds of the chosen expiry, or null when none is set. It starts from the stored
     * card and then changes only through the three expiry buttons.
     */
    private var selectedExpiryAt: Long? = null
    private lateinit var zoomListener: ZoomableImageTouchListener
    /**
     * Uses the device locale; shared by renderExpiry and the large-note text.
     */
    private val dateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private fun renderExpiry() {
        val expiry = selectedExpiryAt
        binding.tvExpiryDate.text = if (expiry != null) {
            "有效期：${dateFmt.format(Date(expiry))}"
        } else {
            "有效期：未设置"
        }
    }

    /**
     * Maps the checked radio button to the stored category string. rbOther and no checked button
     * both give "其他". The when block in onCreate turns card.displayCategory() back into a checked
     * button.
     */
    private fun selectedCategory(): String = when (binding.rgCategory.checkedRadioButtonId) {
        R.id.rbMedicine -> "药盒"
        R.id.rbDrawer -> "抽屉"
        else -> "其他"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without an id there is nothing to load, so the activity finishes and the return leaves
        // onCreate before any view is wired.
        val id = intent.getStringExtra(EXTRA_ID) ?: run {
            finish()
            return
        }
        cardId = id
        val card = LabelCardStore.find(this, id)
        if (card == null) {
            finish()
            return
        }
        imagePath = card.imagePath
        selectedExpiryAt = card.expiryAt

        // 显示照片
        binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(card.imagePath))
        
        // 设置图片触摸缩放监听器
        zoomListener = ZoomableImageTouchListener(binding.ivImage)
        // The zoom buttons below call this same listener instance that handles touch gestures.
        binding.ivImage.setOnTouchListener(zoomListener)
        
        // 缩放控制按钮
        binding.btnZoom2x.setOnClickListener { zoomListener.setScale(2f) }
        binding.btnZoom4x.setOnClickListener { zoomListener.setScale(4f) }
        binding.btnZoomReset.setOnClickListener { zoomListener.resetScale() }

        // 填充文字
        binding.etItemTitle.setText(card.itemTitle ?: "")
        binding.etStoragePlace.setText(card.storagePlace ?: "")
        binding.etNote.setText(card.note)
        renderExpiry()

        binding.btnExpiry3M.setOnClickListener {
            // 90 days from now is 90 × 86,400,000 = 7,776,000,000 ms. The Long literal keeps the
            // product from overflowing Int.
            selectedExpiryAt = System.currentTimeMillis() + 90L * 24 * 3600 * 1000
            renderExpiry()
        }
        binding.btnExpiry1Y.setOnClickListener {
            // A fixed 365 days (31,536,000,000 ms), counted without regard to leap years.
            selectedExpiryAt = System.currentTimeMillis() + 365L * 24 * 3600 * 1000
            renderExpiry()
        }
        binding.btnExpiryPick.setOnClickListener {
            // The picker opens on the current expiry when one is set, and on today otherwise.
            val cal = Calendar.getInstance()
            val current = selectedExpiryAt
            if (current != null) cal.timeInMillis = current
            DatePickerDialog(
                this,
                { _, year, month, day ->
                    cal.set(year, month, day, 23, 59, 0)
                    selectedExpiryAt = cal.timeInMillis
                    renderExpiry()
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // An unknown category checks rbOther, so saving without touching the radios stores "其他".
        when (card.displayCategory()) {
            "药盒" -> binding.rbMedicine.isChecked = true
            "抽屉" -> binding.rbDrawer.isChecked = true
            else -> binding.rbOther.isChecked = true
        }

        binding.btnLargeNote.setOnClickListener {
            // Built from the current field contents, not the stored card, so unsaved edits appear
            // here. Blank title and place lines are skipped. For example, title "Aspirin", empty
            // place, no expiry and note "after meals" give "物品：Aspirin\nafter meals". If every
            // field is empty, the trimmed text is blank and label_no_note is shown instead.
            val content = buildString {
                val title = binding.etItemTitle.text?.toString().orEmpty()
                val place = binding.etStoragePlace.text?.toString().orEmpty()
                val note = binding.etNote.text?.toString().orEmpty()
                if (title.isNotBlank()) append("物品：$title\n")
                if (place.isNotBlank()) append("位置：$place\n")
                selectedExpiryAt?.let { append("效期：${dateFmt.format(Date(it))}\n") }
                append(note)
            }.trim().ifBlank { getString(R.string.label_no_note) }
            startActivity(LargeTextReaderActivity.intent(this, content))
        }

        binding.btnZoomPhoto.setOnClickListener {
            // If no path is known, the click does nothing.
            val path = imagePath ?: return@setOnClickListener
            val intent = Intent(this, MagnifierActivity::class.java).apply {
                putExtra("image_path", path)
            }
            startActivity(intent)
        }

        binding.btnSave.setOnClickListener {
            // The button stays disabled until the callback arrives, which blocks a second save
            // while the first is pending.
            binding.btnSave.isEnabled = false
            
            val title = binding.etItemTitle.text?.toString().orEmpty()
            val place = binding.etStoragePlace.text?.toString().orEmpty()
            val expiryAt = selectedExpiryAt
            val note = binding.etNote.text?.toString().orEmpty()

            // Values are read at tap time, and the category comes from the radio group as it is
            // now.
            InspectionService.saveLabel(
                this,
                id,
                title,
                place,
                expiryAt,
                note,
                selectedCategory()
            ) { result ->
                if (isFinishing || isDestroyed) return@saveLabel
                // The callback returns early if the activity is finishing or destroyed, so no
                // views are touched then. Otherwise the button is re-enabled for both outcomes, so
                // an Error lets the user retry.
                binding.btnSave.isEnabled = true
                when (result) {
                    is InspectionResult.Success -> {
                        Toast.makeText(
                            this, 
                            "台账已模拟同步保存 (${result.requestId})", 
                            Toast.LENGTH_SHORT
                        ).show()
                        // Only a successful save closes the screen. On error the screen stays open
                        // with the edits kept.
                        finish()
                    }
                    is InspectionResult.Error -> {
                        Toast.makeText(
                            this, 
                            result.message, 
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        binding.btnDelete.setOnClickListener {
            // The card is deleted only after OK, through LabelCardStore directly rather than
            // InspectionService, and the screen then closes. Cancel just dismisses the dialog.
            AlertDialog.Builder(this)
                .setMessage(R.string.label_delete_confirm)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    LabelCardStore.delete(this, id)
                    finish()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        // Closes without saving, so field edits are not stored.
        binding.btnClose.setOnClickListener { finish() }
    }
}
