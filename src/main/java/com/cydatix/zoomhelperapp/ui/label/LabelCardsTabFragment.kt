/*
 * Shows label cards that can be narrowed by category, by a missing-note filter and by search text,
 * and ordered by a chosen sort mode. Each refresh reads every card from LabelCardStore and applies
 * the steps in this order: missing-note or category filter, then search, then sort. It then
 * installs a fresh LabelCardTabAdapter. Fragment arguments are read on view creation and on every
 * resume: ARG_FILTER presets the filter, and ARG_SCROLL_TO_NEW resets filter and sort once and
 * scrolls to the top. Chip clicks, search edits and pin toggles all change state and call
 * refresh().
 */
package com.cydatix.zoomhelperapp.ui.label

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatix.zoomhelperapp.databinding.FragmentLabelCardsTabBinding
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierActivity
import com.cydatix.zoomhelperapp.ui.reader.LargeTextReaderActivity
import java.text.SimpleDateFormat
import java.util.Locale
import app.res.DrawableRes
import app.res.IdRes
import app.res.StringRes
import app.ui.ChipSelectionHelper
import app.ui.NavHelper
import app.ui.TabHeaderHelper

class LabelCardsTabFragment : Fragment() {

    companion object {
        /** 入参：按分类过滤 */
        const val ARG_FILTER = "label_filter"

        /** 特殊过滤标记：只显示无备注卡片 */
        const val FILTER_MISSING_NOTES = "__missing_notes__"

        /**
         * 入参：true → 下次刷新后滚动到列表顶部。
         * 读取时立即 remove。
         */
        const val ARG_SCROLL_TO_NEW = "label_scroll_to_new"
    }

    private var _binding: FragmentLabelCardsTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /** 当前分类过滤（null=全部） */
    private var filterCategory: String? = null

    /** 专用无备注过滤开关（优先级高于 filterCategory） */
    private var filterMissingOnly: Boolean = false

    /** 是否在下次 refresh 后滚动到顶部 */
    private var scrollToNewOnNextRefresh = false

    /**
     * 当前排序方式（默认最新优先）。
     * 与分类过滤、搜索关键词组合使用：filter → search → sort。
     */
    private var sortMode: LabelCardStore.SortMode = LabelCardStore.SortMode.NEWEST

    /**
     * One formatter instance is handed to every adapter built in refresh().
     */
    private val dateFmt = SimpleDateFormat("MM-dd", Locale.getDefault())

    /**
     * This runs from both onViewCreated and onResume. A filter chip stores its choice in
     * ARG_FILTER, so each resume keeps the filter the user last chose; a missing ARG_FILTER leaves
     * the current filter as it is.
     */
    private fun readFilterArg() {
        // ARG_SCROLL_TO_NEW：读取后立即消费
        arguments?.let { args ->
            if (args.getBoolean(ARG_SCROLL_TO_NEW)) {
                scrollToNewOnNextRefresh = true
                // 强制重置为"全部 + 最新优先"
                filterCategory = null
                filterMissingOnly = false
                sortMode = LabelCardStore.SortMode.NEWEST
                // Removing the flag makes the reset happen once, so later resumes keep the user's
                // sort and filter.
                args.remove(ARG_SCROLL_TO_NEW)
                // 同步 UI（仅在 _binding 已 inflate 时）
                if (_binding != null) {
                    setupFilterChips()
                    setupSortChips()
                }
            }
        }
        // This runs after the reset above, so a bundle carrying ARG_SCROLL_TO_NEW and ARG_FILTER =
        // "抽屉" ends with category "抽屉" and sort NEWEST.
        val raw = arguments?.getString(ARG_FILTER)
        if (raw == FILTER_MISSING_NOTES) {
            filterMissingOnly = true
            filterCategory = null
        } else if (raw != null) {
            filterCategory = raw
            filterMissingOnly = false
        }
    }

    private fun refresh() {
        val all = LabelCardStore.all(requireContext())
        // The missing-note flag wins over the category; isBlank means a note of only spaces also
        // counts as missing.
        val byCategory = when {
            filterMissingOnly -> all.filter { it.note.isBlank() }
            filterCategory != null -> all.filter { it.displayCategory() == filterCategory }
            else -> all
        }
        // A null search field becomes an empty query before search and sort are applied.
        val filtered = LabelCardStore.sorted(
            LabelCardStore.search(binding.etSearch.text?.toString().orEmpty(), byCategory),
            sortMode
        )
        val isEmpty = filtered.isEmpty()
        binding.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvCards.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // A new adapter replaces the old one on every refresh. In onTogglePin, card.pinned still
        // holds the value from before the toggle, so a pinned card shows the unpin message, and
        // the list reloads so the new state appears.
        binding.rvCards.adapter = LabelCardTabAdapter(
            items = filtered,
            dateFmt = dateFmt,
            onOpen = { card ->
                val intent = Intent(requireContext(), LabelCardDetailActivity::class.java).apply {
                    putExtra("label_id", card.id)
                }
                startActivity(intent)
            },
            onLargeText = { card ->
                val text = card.note.ifBlank { getString(StringRes.label_no_note) }
                startActivity(LargeTextReaderActivity.intent(requireContext(), text))
            },
            onZoomPhoto = { card ->
                // 打开放大镜预览
                val intent = Intent(requireContext(), MagnifierActivity::class.java).apply {
                    putExtra("image_path", card.imagePath)
                }
                startActivity(intent)
            },
            onPin = { card ->
                LabelCardStore.togglePin(requireContext(), card.id)
                val msg = getString(
                    if (card.pinned) StringRes.label_unpin_action else StringRes.label_pin_action
                )
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                refresh()
            }
        )

        // 仅在有数据时滚动
        if (scrollToNewOnNextRefresh && !isEmpty) {
            // If the list is empty the flag stays set, so the scroll waits for the first refresh
            // that has rows. Posting defers the scroll until after the new adapter has laid out.
            scrollToNewOnNextRefresh = false
            binding.rvCards.post { binding.rvCards.scrollToPosition(0) }
        }
    }

    /**
     * Each chip pairs with a category; null means all cards, and the missing-note marker switches
     * to the note filter instead of a category.
     */
    private fun setupFilterChips() {
        val chips = listOf(
            binding.chipAll to null,
            binding.chipMedicine to "药盒",
            binding.chipDrawer to "抽屉",
            binding.chipOther to "其他",
            binding.chipMissing to FILTER_MISSING_NOTES
        )
        chips.forEach { (btn, cat) ->
            btn.setOnClickListener {
                if (cat == FILTER_MISSING_NOTES) {
                    filterMissingOnly = true
                    filterCategory = null
                } else {
                    filterMissingOnly = false
                    filterCategory = cat
                }
                arguments?.putString(ARG_FILTER, cat)
                ChipSelectionHelper.updateSelection(btn, chips)
                refresh()
            }
        }
        // 初始高亮根据当前状态
        ChipSelectionHelper.updateSelection(
            selected = when {
                // The highlight comes from the current state; a category passed through ARG_FILTER
                // that is none of the three listed here still filters the list but highlights All.
                filterMissingOnly -> binding.chipMissing
                filterCategory == "药盒" -> binding.chipMedicine
                filterCategory == "抽屉" -> binding.chipDrawer
                filterCategory == "其他" -> binding.chipOther
                else -> binding.chipAll
            },
            options = chips
        )
    }

    /**
     * Same pattern as the filter chips: a click stores the mode, moves the highlight and
     * refreshes.
     */
    private fun setupSortChips() {
        // 排序：最新 / 最旧 / 置顶优先（与分类过滤、搜索组合使用）
        val chips = listOf(
            binding.chipSortNewest to LabelCardStore.SortMode.NEWEST,
            binding.chipSortOldest to LabelCardStore.SortMode.OLDEST,
            binding.chipSortPinned to LabelCardStore.SortMode.PINNED_FIRST
        )
        chips.forEach { (btn, mode) ->
            btn.setOnClickListener {
                sortMode = mode
                ChipSelectionHelper.updateSelection(btn, chips.map { it.first to it.second })
                refresh()
            }
        }
        // 初始高亮按当前状态
        ChipSelectionHelper.updateSelection(
            selected = when (sortMode) {
                // The else branch covers NEWEST, the default.
                LabelCardStore.SortMode.OLDEST -> binding.chipSortOldest
                LabelCardStore.SortMode.PINNED_FIRST -> binding.chipSortPinned
                else -> binding.chipSortNewest
            },
            options = chips.map { it.first to it.second }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLabelCardsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view hierarchy after the view is destroyed.
        _binding = null
    }

    /**
     * On first start onViewCreated has already refreshed, so the list is built twice; later
     * resumes pick up store changes and re-read the arguments.
     */
    override fun onResume() {
        super.onResume()
        readFilterArg()
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 背景 + 推广区
        TabHeaderHelper.applyTabBackground(view, DrawableRes.img_tab_bg_xin_labels)
        // 推广区素材
        TabHeaderHelper.setPromoContent(view, DrawableRes.img_tab_promo_xin_labels, StringRes.tab_promo_labels_title, StringRes.tab_promo_labels_sub)
        TabHeaderHelper.bindPromoHeader(this, view)

        // Arguments are read before the chips are set up, so the initial highlights match any
        // preset filter or reset.
        readFilterArg()

        binding.btnEmptyCapture.setOnClickListener {
            NavHelper.navigateTo(this, IdRes.navigation_label_capture)
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit rebuilds the whole list, including a fresh read from the store.
            override fun afterTextChanged(s: Editable?) { refresh() }
        })

        // 分类过滤 + 排序（置顶优先 / 最新 / 最旧），与搜索关键词组合使用
        setupFilterChips()
        setupSortChips()

        // The layout manager is set before the first refresh() installs an adapter.
        binding.rvCards.layoutManager = LinearLayoutManager(requireContext())
        refresh()
    }
}
