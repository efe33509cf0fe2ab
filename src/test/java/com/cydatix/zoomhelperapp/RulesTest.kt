/*
 * Checks the data rules with Robolectric: LabelCardStore sorting, search, counts, field limits and
 * index handling; InspectionService expiry windows, attention order and log trimming; the drill
 * question-set rotation; and DrillEvalStore's tiers and record cap. In-memory cards from card()
 * feed the pure functions. Store-backed checks save real cards through TestSupport.saveCard and
 * read the files and preferences underneath.
 */
package com.cydatix.zoomhelperapp

import app.inspection.DrillEvalStore
import app.inspection.InspectionLogEntry
import app.inspection.InspectionResult
import app.inspection.InspectionService
import com.cydatix.zoomhelperapp.TestSupport.app
import com.cydatix.zoomhelperapp.ui.label.LabelCard
import com.cydatix.zoomhelperapp.ui.label.LabelCardStore
import com.cydatix.zoomhelperapp.ui.label.LabelCardStore.SortMode
import com.cydatix.zoomhelperapp.ui.mistap.DrillQuestionBank
import com.cydatix.zoomhelperapp.ui.mistap.DrillScenes
import com.cydatix.zoomhelperapp.ui.mistap.MistapDrillProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The rules the jobs rest on: the card store, expiry windows, question sets, evaluation tiers. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val day = 86_400_000L

    /**
     * Builds a card in memory, without the store; the note defaults to the id and the place to a
     * non-blank value unless a test passes its own.
     */
    private fun card(id: String, createdAt: Long, note: String = id, category: String? = null, pinned: Boolean = false, expiryAt: Long? = null,
                     place: String? = "柜子", state: String? = null) =
        LabelCard(id, "/none.jpg", note, createdAt, category, pinned, null, place, expiryAt, null, state)

    @Test
    fun storeSortsSearchesAndCounts() {
        val cards = listOf(card("a", 1), card("b", 3, pinned = true), card("c", 2, pinned = true), card("d", 4))
        // b(3) and c(2) are pinned and lead, then d(4) and a(1), each group newest first; OLDEST
        // ignores pinning and follows createdAt 1, 2, 3, 4.
        assertEquals(listOf("b", "c", "d", "a"), LabelCardStore.sorted(cards, SortMode.PINNED_FIRST).map { it.id })
        assertEquals(listOf("a", "c", "b", "d"), LabelCardStore.sorted(cards, SortMode.OLDEST).map { it.id })
        val notes = listOf(card("1", 1, note = "Aspirin 早上"), card("2", 2, note = "", category = "抽屉"))
        // The query is trimmed and case is ignored. Card 2 has an empty note yet matches through
        // its category, and a blank query returns the list unchanged.
        assertEquals(listOf("1"), LabelCardStore.search("  aspirin ", notes).map { it.id })
        assertEquals(listOf("2"), LabelCardStore.search("抽", notes).map { it.id })
        assertEquals(notes, LabelCardStore.search("   ", notes))

        TestSupport.saveCard("药", LabelCardStore.CAT_MEDICINE)
        val odd = TestSupport.saveCard("", "阳台")
        // Categories with no cards still appear with 0, and a category outside them is counted
        // too, here the card with the empty note.
        assertEquals(mapOf("药盒" to 1, "抽屉" to 0, "其他" to 0, "阳台" to 1), LabelCardStore.countByCategory(app))
        assertEquals(1, LabelCardStore.missingNotesCount(app))
        assertEquals(odd.id, LabelCardStore.firstWithoutNote(app)!!.id)
    }

    @Test
    fun storeUpdatesKeepTheirLimitsAndTheIndexRoundTrips() {
        val saved = TestSupport.saveCard("旧备注")
        val long = "字".repeat(250)
        // updateLedger cuts the note to 200 characters and turns the blank title and empty place
        // into null; update() then cuts the note to 40 while keeping the expiry and state.
        val updated = LabelCardStore.updateLedger(app, saved.id, long, "抽屉", "  ", "", 5L, inspectState = "ACTIVE")!!
        assertEquals(200, updated.note.length)
        assertNull(updated.itemTitle)
        assertNull(updated.storagePlace)
        LabelCardStore.update(app, saved.id, long, "其他")
        val reread = LabelCardStore.find(app, saved.id)!!
        assertEquals(40, reread.note.length)
        assertEquals(5L, reread.expiryAt)
        assertEquals("ACTIVE", reread.inspectState)
        assertTrue(File(app.filesDir, "label_cards/index.json").readText().contains("\"imagePath\""))
        assertNull(LabelCardStore.updateLedger(app, "missing", "x", "其他", null, null, null))

        // A corrupt index reads as no cards rather than raising an error. The folder is walked
        // because the test fixes no name for the file that holds the old text.
        File(app.filesDir, "label_cards/index.json").writeText("{broken")
        assertEquals(emptyList<LabelCard>(), LabelCardStore.all(app))
        // A change after that keeps the unreadable index's content instead of writing over it.
        TestSupport.saveCard("新")
        assertTrue(File(app.filesDir, "label_cards").walk().any { it.isFile && it.readText() == "{broken" })
    }

    @Test
    fun expiryWindowsAndAttentionOrder() {
        val now = 1_000_000_000_000L
        // An expiry equal to now is not expired but is expiring soon, and that window ends exactly
        // 30 days ahead. One millisecond past is expired unless the state is DISPOSED.
        assertFalse(InspectionService.isExpired(card("x", 0, expiryAt = now), now))
        assertTrue(InspectionService.isExpiringSoon(card("x", 0, expiryAt = now), now))
        assertTrue(InspectionService.isExpiringSoon(card("x", 0, expiryAt = now + 30 * day), now))
        assertFalse(InspectionService.isExpiringSoon(card("x", 0, expiryAt = now + 30 * day + 1), now))
        assertTrue(InspectionService.isExpired(card("x", 0, expiryAt = now - 1), now))
        assertFalse(InspectionService.isExpired(card("x", 0, expiryAt = now - 1, state = "DISPOSED"), now))

        val t = System.currentTimeMillis()
        val missing = TestSupport.saveCard("无效期")
        val soon = TestSupport.saveCard("临期")
        val late = TestSupport.saveCard("过期")
        val gone = TestSupport.saveCard("已清理")
        val fine = TestSupport.saveCard("正常")
        // fine expires 100 days out, beyond the window, and gone is overdue but DISPOSED, so
        // neither is listed.
        LabelCardStore.updateLedger(app, soon.id, "临期", "药盒", null, "柜子", t + 5 * day)
        LabelCardStore.updateLedger(app, late.id, "过期", "药盒", null, "", t - day)
        LabelCardStore.updateLedger(app, gone.id, "已清理", "药盒", null, "柜子", t - day, inspectState = "DISPOSED")
        LabelCardStore.updateLedger(app, fine.id, "正常", "药盒", null, "柜子", t + 100 * day)
        // Overdue first (even though it also lacks a place), then upcoming, then incomplete records.
        assertEquals(listOf(late.id, soon.id, missing.id), InspectionService.getAttentionCards(app).map { it.id })
    }

    @Test
    fun inspectionLogKeepsTheNewestFifty() {
        // Appends 55 entries with rising times. 50 are kept newest first, so LOG-54 leads, LOG-5
        // ends the list and LOG-0 to LOG-4 are gone.
        repeat(55) { InspectionService.appendLog(app, InspectionLogEntry("LOG-$it", "c", "卡", "已续期复核", it.toLong())) }
        val text = File(app.filesDir, "inspection_logs.json").readText()
        val type = com.google.gson.reflect.TypeToken.getParameterized(List::class.java, InspectionLogEntry::class.java).type
        val log = com.google.gson.Gson().fromJson<List<InspectionLogEntry>>(text, type)!!
        assertEquals(50, log.size)
        assertEquals("LOG-54", log.first().id)
        assertEquals("LOG-5", log.last().id)
    }

    @Test
    fun questionSetsWrapRotateAndChangeEachLaunch() {
        // The bank wraps indexes, with 6 giving set 0's steps and -1 giving set 5's title, while a
        // stored 9 reads back as 5.
        assertEquals(DrillQuestionBank.stepsForSet(0), DrillQuestionBank.stepsForSet(6))
        assertEquals(DrillQuestionBank.titleRes(5), DrillQuestionBank.titleRes(-1))
        val scene = DrillScenes.ID_NEED_REBOOT
        MistapDrillProgress.setQuestionSetIndex(app, scene, 9)
        assertEquals(5, MistapDrillProgress.questionSetIndex(app, scene))
        // After one advance, rotating goes from set 5 to set 0 and puts the step back to 0; an
        // unknown scene id falls back to the first scene.
        MistapDrillProgress.advance(app, scene)
        assertEquals(0, MistapDrillProgress.rotateQuestionSet(app, scene))
        assertEquals(0, MistapDrillProgress.step(app, scene))
        assertEquals(DrillScenes.all.first(), DrillScenes.byId("gone"))

        // A drill under way keeps its set at launch; the others take a set unlike the last launch's.
        MistapDrillProgress.advance(app, DrillScenes.ID_WRONG_PAGE)
        MistapDrillProgress.setQuestionSetIndex(app, DrillScenes.ID_WRONG_PAGE, 3)
        // last is read before each launch, so each of the five passes compares the new pick with
        // what the previous launch stored.
        repeat(5) {
            val last = app.getSharedPreferences("mistap_drill", 0).getInt("last_launch_set", -1)
            MistapDrillProgress.onAppLaunch(app)
            val picked = MistapDrillProgress.questionSetIndex(app, DrillScenes.ID_STUCK_APP)
            assertNotEquals(last, picked)
            assertEquals(3, MistapDrillProgress.questionSetIndex(app, DrillScenes.ID_WRONG_PAGE))
        }
        MistapDrillProgress.recordCompletion(app, scene)
        assertTrue(app.getSharedPreferences("mistap_drill", 0).getString("completion_history", "")!!.contains("\"setIndex\":${MistapDrillProgress.questionSetIndex(app, scene)}"))
    }

    @Test
    fun evaluationTiersAndTheTwentyKept() {
        fun evaluate(hits: Int, misses: Int): app.inspection.DrillEvalRecord {
            var result: InspectionResult? = null
            DrillEvalStore.recordAsync(app, "wrong_page", hits, misses, 500) { result = it }
            assertTrue(TestSupport.waitUntil { result != null })
            return (result as InspectionResult.Success).data as app.inspection.DrillEvalRecord
        }
        // 9 of 10 hits is 90% and the top tier, 7 of 10 is the middle tier and 2 of 5 the lowest;
        // no attempts gives 0.
        assertEquals(90, evaluate(9, 1).accuracyPercent)
        assertTrue(evaluate(9, 1).recommendation.startsWith("触控稳定度优秀"))
        assertTrue(evaluate(7, 3).recommendation.startsWith("建议在大字阅读器"))
        assertTrue(evaluate(2, 3).recommendation.startsWith("误触率偏高"))
        assertEquals(0, evaluate(0, 0).accuracyPercent)
        // The five records so far plus 17 more make 22, and 20 are kept newest first. Indexes 0 to
        // 16 are the new ones and 17 is the 0% record, so the two oldest 9-of-10 records were
        // dropped.
        repeat(17) { evaluate(3, 0) }
        assertEquals(20, DrillEvalStore.loadRecords(app).size)
        assertEquals(0, DrillEvalStore.loadRecords(app)[17].accuracyPercent)
    }
}
