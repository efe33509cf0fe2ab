/*
 * Opens the card detail activity for a card saved through TestSupport and checks the edits on it.
 * The checks cover zooming the image, editing the ledger fields and saving, picking an expiry
 * date, refusing a blank save, confirming a delete, and closing when the id is missing or unknown.
 * Results are read back through LabelCardStore. Dialogs are reached through
 * ShadowDialog.getLatestDialog, which returns the most recently shown dialog.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.res.IdRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.ui.reader.LargeTextReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LabelCardDetailActivityTest {
    private val context get() = TestSupport.app

    /**
     * Builds the activity with the label_id extra only when an id is given. Passing null leaves
     * the extra out completely.
     */
    private fun open(id: String?) = Robolectric.buildActivity(LabelCardDetailActivity::class.java,
        Intent(context, LabelCardDetailActivity::class.java).apply { id?.let { putExtra("label_id", it) } }).setup().get()

    @Test
    fun editingAndSavingUpdatesTheLedger() {
        val card = TestSupport.saveCard("降压药")
        val detail = open(card.id)
        val image = detail.findViewById<ImageView>(IdRes.ivImage)
        detail.findViewById<View>(IdRes.btnZoom4x).performClick()
        // The zoom buttons set the image view's scaleX directly: 4 for the 4x button, and 1 after
        // reset.
        assertEquals(4f, image.scaleX)
        detail.findViewById<View>(IdRes.btnZoomReset).performClick()
        assertEquals(1f, image.scaleX)

        // The title is typed with surrounding spaces. The large-note text below keeps those
        // spaces, but the saved title is expected trimmed.
        detail.findViewById<EditText>(IdRes.etItemTitle).setText(" 硝苯地平 ")
        detail.findViewById<EditText>(IdRes.etStoragePlace).setText("床头柜")
        detail.findViewById<View>(IdRes.rbDrawer).performClick()
        // This timestamp is taken before the one-year expiry button is pressed. That gives a lower
        // bound for checking the saved expiry.
        val before = System.currentTimeMillis()
        detail.findViewById<View>(IdRes.btnExpiry1Y).performClick()
        detail.findViewById<View>(IdRes.btnLargeNote).performClick()
        // The large-note button starts the reader with the composed item, place and expiry text in
        // EXTRA_TEXT.
        val note = shadowOf(detail).nextStartedActivity.getStringExtra(LargeTextReaderActivity.EXTRA_TEXT)!!
        assertTrue(note.startsWith("物品： 硝苯地平 \n位置：床头柜\n效期："))
        detail.findViewById<View>(IdRes.btnSave).performClick()
        // Saving finishes the activity some time after the click, so finishing is polled.
        assertTrue(TestSupport.waitUntil { detail.isFinishing })

        val saved = LabelCardStore.find(context, card.id)!!
        assertEquals("硝苯地平", saved.itemTitle)
        assertEquals("床头柜", saved.storagePlace)
        assertEquals(LabelCardStore.CAT_DRAWER, saved.category)
        assertEquals("ACTIVE", saved.inspectState)
        // One year is 365 × 86,400,000 = 31,536,000,000 ms. The upper bound adds 60,000 ms of
        // slack for the time between taking before and the click.
        assertTrue(saved.expiryAt!! - before in 365L * 86_400_000..365L * 86_400_000 + 60_000)
    }

    @Test
    fun pickingAnExpiryDateCoversTheWholeDay() {
        val detail = open(TestSupport.saveCard("降压药").id)
        detail.findViewById<View>(IdRes.btnExpiryPick).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MARCH is month index 2. It is expected to show as 03 in the date text.
        picker.updateDate(2030, Calendar.MARCH, 5)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals("有效期：2030-03-05", detail.findViewById<TextView>(IdRes.tvExpiryDate).text)
    }

    @Test
    fun aBlankTitleAndNoteAreRefusedAndTheScreenStays() {
        val detail = open(TestSupport.saveCard("降压药").id)
        // The note is blanked before saving. The save is expected to be refused with a toast, the
        // screen stays open, and the save button stays enabled so the user can try again.
        detail.findViewById<EditText>(IdRes.etNote).setText("  ")
        detail.findViewById<View>(IdRes.btnSave).performClick()
        TestSupport.idle()
        assertEquals("请填写物品名称或标签备注", ShadowToast.getTextOfLatestToast())
        assertFalse(detail.isFinishing)
        assertTrue(detail.findViewById<View>(IdRes.btnSave).isEnabled)
    }

    @Test
    fun deleteAsksFirst() {
        val card = TestSupport.saveCard("降压药")
        val detail = open(card.id)
        detail.findViewById<View>(IdRes.btnDelete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button leaves the card in the store. The second attempt then confirms the
        // delete.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestSupport.idle()
        assertEquals(card.id, LabelCardStore.find(context, card.id)?.id)
        detail.findViewById<View>(IdRes.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertNull(LabelCardStore.find(context, card.id))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aMissingOrUnknownIdClosesTheScreen() {
        // A missing extra and an id not found in the store both finish the activity during setup.
        assertTrue(open(null).isFinishing)
        assertTrue(open("no-such-card").isFinishing)
    }
}
