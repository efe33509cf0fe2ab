/*
 * Seeds the label card store through TestSupport, launches the main activity, and checks the home
 * dashboard. The first test checks the statistics, the per-category counts, the inspection banner,
 * the recent list and the to-do card, then taps each card to confirm it starts the expected
 * activity or selects the expected tab. The second test follows the to-do card through its states:
 * first it offers the drill, and once MistapDrillProgress records a completion it offers
 * capturing. Switching back to the home tab is what makes the to-do card reflect the recorded
 * drill.
 */
package com.cydatix.zoomhelperapp.ui.home

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.TestSupport.idle
import com.cydatix.zoomhelperapp.ui.label.LabelCardDetailActivity
import com.cydatix.zoomhelperapp.ui.label.LabelCardStore
import com.cydatix.zoomhelperapp.ui.label.LabelInspectionActivity
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierActivity
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierHostActivity
import com.cydatix.zoomhelperapp.ui.mistap.MistapDrillProgress
import com.cydatix.zoomhelperapp.ui.reader.LargeTextReaderActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XinHomeFragmentTest {
    private val context get() = TestSupport.app

    @Test
    fun dashboardCountsCardsAndItsCardsOpenTheirScreens() {
        // Saved with an empty note. The to-do button is later expected to open exactly this card,
        // by its id.
        val noNote = TestSupport.saveCard("")
        TestSupport.saveCard("降压药")
        TestSupport.saveCard("剪刀", LabelCardStore.CAT_DRAWER)
        TestSupport.saveCard("电池", LabelCardStore.CAT_DRAWER)
        val main = TestSupport.startMain()
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

        // Four cards in total, one without a note, all four saved this week (they were all saved
        // just now), and no drills completed.
        assertEquals("4", text(IdRes.tvStatTotal))
        assertEquals("1", text(IdRes.tvStatMissing))
        assertEquals("4", text(IdRes.tvStatWeek))
        assertEquals("0", text(IdRes.tvStatDrill))
        // The two cards saved without an explicit category are counted under medicine, and the two
        // given CAT_DRAWER are counted under drawer.
        assertEquals(context.getString(StringRes.xin_cat_card_count, 2), text(IdRes.tvCatMedicineCount))
        assertEquals(context.getString(StringRes.xin_cat_card_count, 2), text(IdRes.tvCatDrawerCount))
        assertEquals(context.getString(StringRes.xin_cat_card_count, 0), text(IdRes.tvCatOtherCount))
        // None has an expiry or place yet, so all four need attention.
        assertEquals("效期巡检提醒：4 项标签需核查或补全位置", text(IdRes.tvInspectionBanner))
        val recent = main.findViewById<RecyclerView>(IdRes.rvRecent)
        // Four cards are saved, but the recent list is expected to hold only three rows.
        assertEquals(3, recent.adapter!!.itemCount)

        // The to-do card first asks for the missing note and opens that card.
        assertEquals(context.getString(StringRes.xin_todo_missing_title, 1), text(IdRes.tvTodoTitle))
        main.findViewById<View>(IdRes.btnTodoPrimary).performClick()
        // nextStartedActivity removes the intent it returns. Because of this, each check in the
        // loop below sees only the intent started by its own click.
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(LabelCardDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(noNote.id, detail.getStringExtra("label_id"))

        // Each pair links a tappable card or button to the activity class it must start.
        for ((card, screen) in listOf(IdRes.cardReadCamera to MagnifierHostActivity::class.java, IdRes.cardReadPhoto to MagnifierActivity::class.java,
                IdRes.cardReadLarge to LargeTextReaderActivity::class.java, IdRes.btnOpenInspection to LabelInspectionActivity::class.java)) {
            main.findViewById<View>(card).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // A category card opens the labels tab filtered to that category.
        main.findViewById<View>(IdRes.cardDrawer).performClick()
        // Runs pending navigation so that the selected tab and the card list are up to date before
        // they are checked.
        idle()
        assertEquals(IdRes.navigation_label_cards, main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId)
        // The two cards saved with CAT_DRAWER.
        assertEquals(2, main.findViewById<RecyclerView>(IdRes.rvCards).adapter!!.itemCount)
    }

    @Test
    fun toDoTurnsToTheDrillThenToCapturing() {
        TestSupport.saveCard("降压药")
        val main = TestSupport.startMain()
        // The NavHostFragment gives access to the nav controller, so the current destination can
        // be checked directly by id.
        val host = main.supportFragmentManager.findFragmentById(IdRes.host_fragment) as NavHostFragment
        // The only card has a note and no drill has been completed, so the to-do card offers the
        // drill.
        assertEquals(context.getString(StringRes.xin_todo_drill_title), main.findViewById<TextView>(IdRes.tvTodoTitle).text)
        main.findViewById<View>(IdRes.btnTodoPrimary).performClick()
        idle()
        assertEquals(IdRes.navigation_mistap, host.navController.currentDestination!!.id)

        MistapDrillProgress.recordCompletion(context)
        // Selecting home again brings the dashboard back. It now has to reflect the completion
        // that was just recorded.
        main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId = IdRes.navigation_home
        idle()
        assertEquals(context.getString(StringRes.xin_todo_all_clear), main.findViewById<TextView>(IdRes.tvTodoTitle).text)
        main.findViewById<View>(IdRes.btnTodoPrimary).performClick()
        idle()
        assertEquals(IdRes.navigation_label_capture, host.navController.currentDestination!!.id)
    }
}
