/*
 * Shows a four-page introduction in a ViewPager2 with a row of indicator dots under it, and lets
 * the user leave by back, skip or the next button. The `pages` list drives the dot count, the
 * adapter's item count and every last-page check. Each page change, and the first draw, goes
 * through `syncDots` to light the current dot and set the button states. Every exit path calls
 * `finishOk`, which records completion in `OnboardingPrefs` and returns `RESULT_OK`.
 */
package com.cydatix.zoomhelperapp.ui.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes

class OnboardingActivity : AppCompatActivity() {

    /**
     * Each Triple holds the image, title and subtitle resource ids in that order, which is the
     * order `VH.bind` reads them.
     */
    private val pages = listOf(
        Triple(
            DrawableRes.img_onboard_xin_1,
            StringRes.onboarding_title_1,
            StringRes.onboarding_sub_1,
        ),
        Triple(
            DrawableRes.img_onboard_xin_2,
            StringRes.onboarding_title_2,
            StringRes.onboarding_sub_2,
        ),
        Triple(
            DrawableRes.img_onboard_xin_3,
            StringRes.onboarding_title_3,
            StringRes.onboarding_sub_3,
        ),
        Triple(
            DrawableRes.img_onboard_xin_4,
            StringRes.onboarding_title_4,
            StringRes.onboarding_sub_4,
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_onboarding)

        val viewPager = findViewById<ViewPager2>(IdRes.vp_onboarding)
        val indicator = findViewById<LinearLayout>(IdRes.ll_onboarding_indicator)
        val skipButton = findViewById<TextView>(IdRes.btn_onboarding_skip)
        val nextButton = findViewById<TextView>(IdRes.btn_onboarding_next)

        // The back button finishes the same way as skip, so leaving by back also marks onboarding
        // done and returns `RESULT_OK` rather than cancelling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishOk()
            }
        })

        // 指示点
        for (i in pages.indices) {
            // The tag `dot_$i` is the only way `syncDots` finds this dot again, and the 24 by 24
            // size is in raw pixels, not dp.
            val dot = View(this).apply {
                tag = "dot_$i"
                layoutParams = LinearLayout.LayoutParams(24, 24).apply {
                    // Only dots before the last get a margin, so with four pages dots 0 to 2 are
                    // spaced 18px apart and dot 3 leaves no trailing gap.
                    if (i < pages.lastIndex) marginEnd = 18
                }
                setBackgroundResource(DrawableRes.bg_dot_inactive)
            }
            indicator.addView(dot)
        }

        viewPager.adapter = object : RecyclerView.Adapter<VH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_onboarding_page, parent, false)
                return VH(view)
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                holder.bind(pages[position])
            }

            override fun getItemCount() = pages.size
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                syncDots(nextButton, skipButton, indicator, position)
            }
        })

        skipButton.setOnClickListener {
            finishOk()
        }
        nextButton.setOnClickListener {
            // Setting `currentItem` triggers `onPageSelected` and so updates the dots, while on
            // the last page (index 3) the button finishes instead.
            if (viewPager.currentItem < pages.lastIndex) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                finishOk()
            }
        }

        // Sets the dots and buttons for page 0 right away instead of waiting for a page-change
        // callback.
        syncDots(nextButton, skipButton, indicator, 0)
    }

    private fun syncDots(
        nextButton: TextView,
        skipButton: TextView,
        indicator: LinearLayout,
        position: Int,
    ) {
        // Every dot is reset on each call so that exactly one shows as active, and a dot whose tag
        // is not found is skipped by the safe call.
        for (i in pages.indices) {
            indicator.findViewWithTag<View>("dot_$i")?.setBackgroundResource(
                if (i == position) DrawableRes.bg_dot_active else DrawableRes.bg_dot_inactive
            )
        }
        // On the last page the next button reads as start and skip is hidden, and `INVISIBLE`
        // keeps skip's space so the layout does not shift.
        nextButton.setText(if (position == pages.lastIndex) StringRes.onboarding_start else StringRes.onboarding_next)
        skipButton.visibility = if (position == pages.lastIndex) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The flag is written before the activity finishes, so the caller sees onboarding as completed
     * when it gets the result.
     */
    private fun finishOk() {
        OnboardingPrefs.markCompleted(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(t: Triple<Int, Int, Int>) {
            itemView.findViewById<ImageView>(IdRes.iv_onboarding_image).setImageResource(t.first)
            itemView.findViewById<TextView>(IdRes.tv_onboarding_title).setText(t.second)
            itemView.findViewById<TextView>(IdRes.tv_onboarding_subtitle).setText(t.third)
        }
    }
}
