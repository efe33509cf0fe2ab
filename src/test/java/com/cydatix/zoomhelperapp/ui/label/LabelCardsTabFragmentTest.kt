/*
 * Drives the cards tab of the main activity. The first test filters by chip, searches, sorts, pins
 * and opens cards, reading the rows through notes(), which lays out the list and collects each
 * row's note text. The second test checks the empty state and its capture button. The third opens
 * the tab with a medicine filter argument, picks drawer instead, and checks that the user's choice
 * survives the activity stopping and restarting.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.MainActivity
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.TestSupport.idle
import com.cydatix.zoomhelperapp.ui.dialog.PrivacyDialogHelper
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierActivity
import com.cydatix.zoomhelperapp.ui.onboarding.OnboardingPrefs
import com.cydatix.zoomhelperapp.ui.reader.LargeTextReaderActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LabelCardsTabFragmentTest {
    private val context get() = TestSupport.app

    @Test
    fun filterSearchSortPinAndOpenCards() {
        val old = TestSupport.saveCard("降压药")
        // The short sleeps make the three cards' save times differ, so newest-first and
        // oldest-first orders are well defined.
        Thread.sleep(5)
        TestSupport.saveCard("", LabelCardStore.CAT_DRAWER)
        Thread.sleep(5)
        TestSupport.saveCard("钥匙", LabelCardStore.CAT_OTHER)
        val main = TestSupport.startMain()
        main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId = IdRes.navigation_label_cards
        idle()
        val list = main.findViewById<RecyclerView>(IdRes.rvCards)
        fun notes(): List<String> {
            // A 4000-pixel-tall layout leaves room for every row, so each position has a view
            // holder bound.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            return (0 until list.adapter!!.itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(IdRes.tvNote).text.toString()
            }
        }
        val noNote = context.getString(StringRes.label_no_note)
        // The default order is newest first. A card without a note shows the label_no_note string.
        assertEquals(listOf("钥匙", noNote, "降压药"), notes())

        main.findViewById<View>(IdRes.chipMissing).performClick()
        assertEquals(listOf(noNote), notes())
        // Only the card saved without a category counts as medicine. The other two cards are
        // drawer and other.
        main.findViewById<View>(IdRes.chipMedicine).performClick()
        assertEquals(listOf("降压药"), notes())
        main.findViewById<View>(IdRes.chipAll).performClick()
        main.findViewById<EditText>(IdRes.etSearch).setText("钥")
        assertEquals(listOf("钥匙"), notes())
        // The search is cleared before sorting so that all three cards show again.
        main.findViewById<EditText>(IdRes.etSearch).setText("")
        main.findViewById<View>(IdRes.chipSortOldest).performClick()
        assertEquals(listOf("降压药", noNote, "钥匙"), notes())

        // A long press pins the oldest card, which "pinned first" then puts on top.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertEquals(context.getString(StringRes.label_pin_action), ShadowToast.getTextOfLatestToast())
        assertEquals(true, LabelCardStore.find(context, old.id)!!.pinned)
        main.findViewById<View>(IdRes.chipSortNewest).performClick()
        main.findViewById<View>(IdRes.chipSortPinned).performClick()
        // The pinned card comes first, and the rest follow newest first: the card saved as other,
        // then the drawer card.
        assertEquals(listOf("降压药", "钥匙", noNote), notes())
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(IdRes.tvPinned).visibility)
        // A second long press on the same row unpins it.
        row.performLongClick()
        assertEquals(context.getString(StringRes.label_unpin_action), ShadowToast.getTextOfLatestToast())

        // This row is still the old card. Its buttons start the reader with the note text and the
        // photo magnifier with the image path, and a click on the row opens the detail with the
        // card's id.
        row.findViewById<View>(IdRes.btnLargeText).performClick()
        val reader = shadowOf(main).nextStartedActivity
        assertEquals(LargeTextReaderActivity::class.java.name, reader.component!!.className)
        assertEquals("降压药", reader.getStringExtra(LargeTextReaderActivity.EXTRA_TEXT))
        row.findViewById<View>(IdRes.btnZoomPhoto).performClick()
        assertEquals(old.imagePath, shadowOf(main).nextStartedActivity.getStringExtra("image_path"))
        row.performClick()
        assertEquals(old.id, shadowOf(main).nextStartedActivity.getStringExtra("label_id"))
    }

    @Test
    fun anEmptyListShowsTheCaptureButton() {
        val main = TestSupport.startMain()
        main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId = IdRes.navigation_label_cards
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(IdRes.emptyState).visibility)
        main.findViewById<View>(IdRes.btnEmptyCapture).performClick()
        idle()
        assertEquals(IdRes.navigation_label_capture, main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId)
    }

    @Test
    fun aChosenFilterStaysAfterLeavingAndComingBack() {
        TestSupport.saveCard("降压药")
        TestSupport.saveCard("", LabelCardStore.CAT_DRAWER)
        // TestSupport.startMain is not used here, so these two flags are set by hand before
        // launching MainActivity.
        PrivacyDialogHelper.setPrivacyAgreed(context, true)
        OnboardingPrefs.markCompleted(context)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        // The tab is opened with the medicine filter as an argument. The drawer chip clicked next
        // replaces that filter.
        main.navigateTo(IdRes.navigation_label_cards, bundleOf(LabelCardsTabFragment.ARG_FILTER to LabelCardStore.CAT_MEDICINE))
        idle()
        main.findViewById<View>(IdRes.chipDrawer).performClick()
        // The user opens another screen and comes back to this one.
        screen.pause().stop().restart().start().resume()
        idle()
        val list = main.findViewById<RecyclerView>(IdRes.rvCards).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(context.getString(StringRes.label_no_note),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(IdRes.tvNote).text.toString())
    }
}
