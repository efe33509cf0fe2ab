/*
 * Seeds medicine cards with different expiries through ledger() and opens the inspection screen.
 * The test checks the summary and the status colours. It then renews the expired card and disposes
 * of the nearly expired one, and checks the list, the card states and the log file written to
 * inspection_logs.json. The log file is read back with Gson as a list of InspectionLogEntry.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.inspection.InspectionLogEntry
import app.res.ColorRes
import app.res.IdRes
import com.cydatix.zoomhelperapp.TestSupport
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LabelInspectionActivityTest {
    private val context get() = TestSupport.app
    private val day = 86_400_000L

    /**
     * Saves a card, then writes its ledger with the note as both title and note, the medicine
     * category, a storage place and the given expiry. Because every card has a place, none of them
     * count toward the to-complete total.
     */
    private fun ledger(note: String, expiryAt: Long?) = TestSupport.saveCard(note).also {
        LabelCardStore.updateLedger(context, it.id, note, LabelCardStore.CAT_MEDICINE, note, "药箱", expiryAt)
    }

    @Test
    fun renewAndDisposeUpdateTheListAndTheLog() {
        val now = System.currentTimeMillis()
        val expired = ledger("过期药", now - day)
        val soon = ledger("临期药", now + 10 * day)
        ledger("长效药", now + 300 * day)
        val screen = Robolectric.buildActivity(LabelInspectionActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(IdRes.rvInspection)
        fun row(i: Int): View { list.measure(0, 0); list.layout(0, 0, 1000, 4000); return list.findViewHolderForAdapterPosition(i)!!.itemView }

        // Expired by a day is counted as expired, and 10 days ahead falls within 30 days. The card
        // 300 days out is not pending, so two items are listed.
        assertEquals("待巡检共 2 项：已过期 1 · 30天内临期 1 · 待补全 0", screen.findViewById<TextView>(IdRes.tvSummary).text)
        assertEquals("已过期", row(0).findViewById<TextView>(IdRes.tvStatus).text)
        assertEquals(ContextCompat.getColor(context, ColorRes.red), row(0).findViewById<TextView>(IdRes.tvStatus).currentTextColor)
        assertEquals(ContextCompat.getColor(context, ColorRes.orange), row(1).findViewById<TextView>(IdRes.tvStatus).currentTextColor)

        // Renewing the expired card takes it off the list. Its expiry must move past now + 179
        // days, and its last-inspected time must not be earlier than now.
        row(0).findViewById<View>(IdRes.btnRenew).performClick()
        assertTrue(TestSupport.waitUntil { list.adapter!!.itemCount == 1 })
        val renewed = LabelCardStore.find(context, expired.id)!!
        assertTrue(renewed.expiryAt!! > now + 179 * day)
        assertTrue(renewed.lastInspectedAt!! >= now)

        // After the renewal, row 0 is the card that is about to expire.
        row(0).findViewById<View>(IdRes.btnDispose).performClick()
        assertTrue(TestSupport.waitUntil { list.adapter!!.itemCount == 0 })
        assertEquals("DISPOSED", LabelCardStore.find(context, soon.id)!!.inspectState)
        assertEquals(View.VISIBLE, screen.findViewById<View>(IdRes.tvEmpty).visibility)

        val type = TypeToken.getParameterized(List::class.java, InspectionLogEntry::class.java).type
        val log = Gson().fromJson<List<InspectionLogEntry>>(File(context.filesDir, "inspection_logs.json").readText(), type)!!
        // The log lists the most recent action first: the disposal, then the renewal.
        assertEquals(listOf("已核销清理" to soon.id, "已续期复核" to expired.id), log.map { it.action to it.cardId })
        assertEquals("临期药", log[0].cardTitle)
    }
}
