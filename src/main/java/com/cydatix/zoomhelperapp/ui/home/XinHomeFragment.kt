/*
 * Builds the home tab, which acts as a dashboard. When the view is created it wires the header,
 * the navigation buttons, the reading shortcuts and three category cards. On every resume it
 * re-reads InspectionService, LabelCardStore and MistapDrillProgress. From these it refills the
 * inspection banner, the stat counters, the per-category counts, a strip of up to three recent
 * cards and a single suggested to-do action. The binding exists only between onCreateView and
 * onDestroyView, so refresh must run while the view is alive, which is why it is called from
 * onResume.
 */
package com.cydatix.zoomhelperapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.inspection.InspectionService
import app.res.DrawableRes
import app.res.IdRes
import app.res.StringRes
import app.ui.NavHelper
import app.ui.TabHeaderHelper
import com.cydatix.zoomhelperapp.databinding.FragmentXinHomeBinding
import com.cydatix.zoomhelperapp.ui.label.LabelCardDetailActivity
import com.cydatix.zoomhelperapp.ui.label.LabelCardStore
import com.cydatix.zoomhelperapp.ui.label.LabelInspectionActivity
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierActivity
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierHostActivity
import com.cydatix.zoomhelperapp.ui.mistap.MistapDrillProgress
import com.cydatix.zoomhelperapp.ui.reader.LargeTextReaderActivity
import java.text.SimpleDateFormat
import java.util.Locale

class XinHomeFragment : Fragment() {

    private var _binding: FragmentXinHomeBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView; all binding access here
     * happens inside that window.
     */
    private val binding get() = _binding!!
    /**
     * Month-day format in the device locale, handed to every RecentThumbAdapter created in
     * refresh.
     */
    private val dateFmt = SimpleDateFormat("MM-dd", Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentXinHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding onto destroyed views while it sits
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TabHeaderHelper.applyTabBackground(view, DrawableRes.img_tab_bg_xin_home)
        TabHeaderHelper.setPromoContent(
            view,
            DrawableRes.img_tab_promo_xin_home,
            StringRes.tab_promo_home_title,
            StringRes.tab_promo_home_sub
        )
        TabHeaderHelper.bindPromoHeader(this, view)
        binding.btnMore.setOnClickListener {
            NavHelper.navigateTo(this, IdRes.navigation_more)
        }

        // The alert card and this button both open the same inspection screen.
        binding.btnOpenInspection.setOnClickListener {
            startActivity(Intent(requireContext(), LabelInspectionActivity::class.java))
        }
        binding.cardInspectionAlert.setOnClickListener {
            startActivity(Intent(requireContext(), LabelInspectionActivity::class.java))
        }
        binding.btnShootAgain.setOnClickListener {
            NavHelper.navigateTo(this, IdRes.navigation_label_capture)
        }

        binding.cardReadCamera.setOnClickListener {
            startActivity(Intent(requireContext(), MagnifierHostActivity::class.java))
        }
        binding.cardReadPhoto.setOnClickListener {
            startActivity(Intent(requireContext(), MagnifierActivity::class.java))
        }
        binding.cardReadLarge.setOnClickListener {
            startActivity(LargeTextReaderActivity.intent(requireContext()))
        }

        // Only the layout manager is set once here; refresh swaps in a new adapter each time.
        binding.rvRecent.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Each key string does two jobs: it is the filter argument for the labels tab and the key
        // looked up in countByCategory's map in refresh. The two sets of literals must stay
        // identical.
        listOf(
            binding.cardMedicine to "药盒",
            binding.cardDrawer to "抽屉",
            binding.cardOther to "其他"
        ).forEach { (card, cat) ->
            card.setOnClickListener {
                // Switches to the labels tab like the bottom bar does, with the category as its
                // filter; MainActivity starts a saved labels tab afresh for the new argument.
                NavHelper.navigateTo(this, IdRes.navigation_label_cards, bundleOf("label_filter" to cat))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume makes the counts reflect labels and drills that were changed in
        // other screens before returning here.
        refresh()
    }

    private fun refresh() {
        val ctx = requireContext()
        // Only the size of the attention list is used; an empty list selects the all-healthy
        // banner text.
        val attention = InspectionService.getAttentionCards(ctx)
        binding.tvInspectionBanner.text = if (attention.isEmpty()) {
            "居家台账健康：当前无临期或待补全标签"
        } else {
            "效期巡检提醒：${attention.size} 项标签需核查或补全位置"
        }

        // A category with no cards may be absent from the map, so each lookup below falls back to
        // 0.
        val stats = LabelCardStore.countByCategory(ctx)
        binding.tvStatTotal.text = getString(
            StringRes.xin_stat_value_format,
            LabelCardStore.all(ctx).size
        )
        binding.tvStatMissing.text = getString(
            StringRes.xin_stat_value_format,
            LabelCardStore.missingNotesCount(ctx)
        )
        binding.tvStatWeek.text = getString(
            StringRes.xin_stat_value_format,
            LabelCardStore.countThisWeek(ctx)
        )
        binding.tvStatDrill.text = getString(
            StringRes.xin_stat_value_format,
            MistapDrillProgress.completionCount(ctx)
        )

        binding.tvCatMedicineCount.text = getString(
            StringRes.xin_cat_card_count,
            stats["药盒"] ?: 0
        )
        binding.tvCatDrawerCount.text = getString(
            StringRes.xin_cat_card_count,
            stats["抽屉"] ?: 0
        )
        binding.tvCatOtherCount.text = getString(
            StringRes.xin_cat_card_count,
            stats["其他"] ?: 0
        )

        // At most the first three cards are taken, in the order all() returns them. With five
        // cards three are shown; with none, only the empty text is visible.
        val recent = LabelCardStore.all(ctx).take(3)
        binding.rvRecent.isVisible = recent.isNotEmpty()
        binding.tvRecentEmpty.isVisible = recent.isEmpty()
        if (recent.isNotEmpty()) {
            // When the list is empty, the adapter from an earlier refresh is left in place, but
            // the RecyclerView is hidden.
            binding.rvRecent.adapter = RecentThumbAdapter(recent, dateFmt) { card ->
                startActivity(Intent(ctx, LabelCardDetailActivity::class.java).apply {
                    putExtra("label_id", card.id)
                })
            }
        }

        // Missing notes come first, then today's drill, otherwise suggest a new capture.
        val missing = LabelCardStore.missingNotesCount(ctx)
        // The drill is checked only by this flag; completionCount above is the separate total
        // shown in the stats.
        val needDrill = !MistapDrillProgress.practicedToday(ctx)
        binding.btnTodoPrimary.setOnClickListener(null)
        when {
            missing > 0 -> {
                // The target is captured once per refresh. If it is null, the click returns
                // without opening anything.
                val target = LabelCardStore.firstWithoutNote(ctx)
                // The missing count fills the title's format argument, for example 2 cards without
                // notes gives a title formatted with 2.
                binding.tvTodoTitle.text = getString(StringRes.xin_todo_missing_title, missing)
                binding.tvTodoDesc.text = getString(StringRes.xin_todo_missing_desc)
                binding.btnTodoPrimary.text = getString(StringRes.xin_todo_missing_action)
                binding.btnTodoPrimary.setOnClickListener {
                    target ?: return@setOnClickListener
                    startActivity(Intent(ctx, LabelCardDetailActivity::class.java).apply {
                        putExtra("label_id", target.id)
                    })
                }
            }
            // This branch is reached only when no note is missing, so notes take priority over the
            // drill.
            needDrill -> {
                binding.tvTodoTitle.text = getString(StringRes.xin_todo_drill_title)
                binding.tvTodoDesc.text = getString(StringRes.xin_todo_drill_desc)
                binding.btnTodoPrimary.text = getString(StringRes.xin_todo_drill_action)
                binding.btnTodoPrimary.setOnClickListener {
                    NavHelper.navigateTo(this, IdRes.navigation_mistap)
                }
            }
            else -> {
                binding.tvTodoTitle.text = getString(StringRes.xin_todo_all_clear)
                binding.tvTodoDesc.text = getString(StringRes.xin_todo_drill_desc)
                binding.btnTodoPrimary.text = getString(StringRes.xin_shoot_again)
                // With nothing pending, the action leads to the capture screen, the same place
                // btnShootAgain goes.
                binding.btnTodoPrimary.setOnClickListener {
                    NavHelper.navigateTo(this, IdRes.navigation_label_capture)
                }
            }
        }
    }
}
