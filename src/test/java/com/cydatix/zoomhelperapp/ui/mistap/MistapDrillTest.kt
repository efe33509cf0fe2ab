/*
 * Drives the mistap drill through the main screen's tab and through its own activity, and checks
 * the on-screen text against the counts kept in MistapDrillProgress and DrillEvalStore. The first
 * test goes in order: choose a scene, finish its steps, restart, reset, clear the history through
 * its dialog, then tap in the arena. Each step depends on the state the step before it left
 * behind. The second test checks that extra taps on a finished drill record one completion only.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.inspection.DrillEvalStore
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.TestSupport.idle
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MistapDrillTest {
    private val context get() = TestSupport.app

    @Test
    fun drillTabRunsAScenesStepsRecordsItAndEvaluatesTheArena() {
        val main = TestSupport.startMain()
        main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId = IdRes.navigation_mistap
        idle()
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        val scenes = main.findViewById<RecyclerView>(IdRes.rvScenes)
        // A RecyclerView creates view holders only for laid-out rows, so without this measure and
        // layout findViewHolderForAdapterPosition would return null.
        scenes.measure(0, 0); scenes.layout(0, 0, 1000, 2000)
        // The row at adapter position 1 is expected to be the stuck-app scene.
        scenes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(DrillScenes.ID_STUCK_APP, MistapDrillProgress.activeSceneId(context))
        // The current question set is read instead of assumed, because the test does not fix it,
        // and later checks count forward from it.
        val set = MistapDrillProgress.questionSetIndex(context)
        assertEquals(context.getString(StringRes.mistap_current_set, context.getString(DrillQuestionBank.titleRes(set))), text(IdRes.tvCurrentSet))
        // Three step rows match the three action taps below, which finish the scene.
        assertEquals(3, main.findViewById<LinearLayout>(IdRes.stepContainer).childCount)

        val action = main.findViewById<View>(IdRes.btnAction)
        repeat(3) { action.performClick() }
        assertEquals(context.getString(StringRes.mistap_progress, 3, 3), text(IdRes.tvProgress))
        assertEquals(context.getString(StringRes.mistap_completions, 1), text(IdRes.tvCompletions))
        assertEquals(context.getString(StringRes.mistap_today_done), text(IdRes.tvTodayStatus))
        assertEquals(View.VISIBLE, main.findViewById<View>(IdRes.rvHistory).visibility)
        assertEquals(set, MistapDrillProgress.recentHistory(context).single().setIndex)

        // Restart after finishing moves to the next question set and records nothing more.
        action.performClick()
        // Six question sets wrap around: for example, set 5 goes to (5 + 1) % 6 = 0.
        assertEquals((set + 1) % 6, MistapDrillProgress.questionSetIndex(context))
        assertEquals(context.getString(StringRes.mistap_progress, 0, 3), text(IdRes.tvProgress))
        main.findViewById<View>(IdRes.btnReset).performClick()
        // Reset also moves on one set, but the completion count stays at 1, so only finishing the
        // steps records a completion.
        assertEquals((set + 2) % 6, MistapDrillProgress.questionSetIndex(context))
        assertEquals(1, MistapDrillProgress.completionCount(context))

        main.findViewById<View>(IdRes.btnClearHistory).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, MistapDrillProgress.completionCount(context))
        assertEquals(View.VISIBLE, main.findViewById<View>(IdRes.tvHistoryEmpty).visibility)

        // Arena: one decoy, then three hits give 75% and the middle advice.
        main.findViewById<View>(IdRes.btnArenaDecoyA).performClick()
        repeat(3) { main.findViewById<View>(IdRes.btnArenaTarget).performClick() }
        // The report is polled for instead of checked at once, so it may appear some time after
        // the last tap.
        assertTrue(TestSupport.waitUntil { main.findViewById<View>(IdRes.tvEvalReport).visibility == View.VISIBLE })
        assertEquals("本次评估：精准率 75%（误触 1 次）\n建议在大字阅读器开启「高对比配色」，点击更清晰。", text(IdRes.tvEvalReport))
        // Three hits out of four taps gives 3 / 4 = 75%, the same figure the report text shows.
        assertEquals(75, DrillEvalStore.loadRecords(context).single().accuracyPercent)
    }

    @Test
    fun drillScreenRecordsACompletionOnceAndResets() {
        val drill = Robolectric.buildActivity(MistapDrillActivity::class.java).setup().get()
        val action = drill.findViewById<View>(IdRes.btnAction)
        // Five taps on a three-step drill: the two taps after it is finished must not add a second
        // completion and must leave the done instruction showing.
        repeat(5) { action.performClick() }
        assertEquals(1, MistapDrillProgress.completionCount(context))
        assertEquals(context.getString(StringRes.mistap_done), drill.findViewById<TextView>(IdRes.tvInstruction).text)
        drill.findViewById<View>(IdRes.btnReset).performClick()
        assertEquals(context.getString(StringRes.mistap_progress, 0, 3), drill.findViewById<TextView>(IdRes.tvProgress).text)
    }
}
