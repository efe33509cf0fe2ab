/*
 * Checks the standalone card list. It starts empty, the add button starts capture for a result,
 * and the list reloads when an OK result comes back. A row opens that card's detail, and the drill
 * button starts the drill activity.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.ui.mistap.MistapDrillActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LabelCardsActivityTest {
    @Test
    fun listReloadsAfterACaptureAndOpensCardsAndTheDrill() {
        val screen = Robolectric.buildActivity(LabelCardsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(IdRes.rvCards)
        assertEquals(0, list.adapter!!.itemCount)
        screen.findViewById<View>(IdRes.fabAdd).performClick()
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LabelCaptureActivity::class.java.name, capture.intent.component!!.className)

        // The card is saved after capture has started but before the result arrives. Delivering
        // RESULT_OK then has to reload the list from 0 rows to 1.
        val card = TestSupport.saveCard("剪刀")
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals(1, list.adapter!!.itemCount)
        // Measuring and laying out make the RecyclerView create view holders. Without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(card.id, shadowOf(screen).nextStartedActivity.getStringExtra("label_id"))
        screen.findViewById<View>(IdRes.btnMistap).performClick()
        assertEquals(MistapDrillActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
