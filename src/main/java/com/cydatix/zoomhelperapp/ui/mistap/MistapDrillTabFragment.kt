/*
 * Runs a step-by-step drill for a chosen scene and a tap-accuracy arena. Drill progress, the
 * active scene, completions and history are stored through MistapDrillProgress by scene id. Each
 * click handler changes that stored state and then calls render(), which rebuilds every view from
 * the stored state. The arena keeps its own round counters in fields and passes a finished round
 * to DrillEvalStore.recordAsync. The callback from that call shows the evaluation and starts a new
 * round. Views may only be touched between onCreateView and onDestroyView, because the binding is
 * nulled after that.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatix.zoomhelperapp.databinding.FragmentMistapDrillTabBinding
import app.inspection.DrillEvalRecord
import app.inspection.DrillEvalStore
import app.inspection.InspectionResult
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import app.ui.TabHeaderHelper
import java.text.SimpleDateFormat
import java.util.Locale

class MistapDrillTabFragment : Fragment() {

    /**
     * This is non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentMistapDrillTabBinding? = null
    /**
     * Reading it outside that window throws, which is why the async evaluation callback checks
     * _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Formats history timestamps as month-day hour:minute in the device locale. It is handed to a
     * new HistoryAdapter on each render.
     */
    private val timeFmt = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    /**
     * These are the counters for the current arena round: hits on the real target and misses on
     * the decoys.
     */
    private var arenaHits = 0
    private var arenaMisses = 0
    /**
     * This is the round's start time in epoch milliseconds, used to compute the round duration.
     */
    private var arenaStartMs = 0L

    /**
     * Reads the active scene from storage rather than a field, so the choice outlives this view.
     */
    private fun activeScene(): DrillScene {
        val id = MistapDrillProgress.activeSceneId(requireContext())
        return DrillScenes.byId(id)
    }

    /**
     * Returns the step string resources of the active scene's current question set.
     */
    private fun currentSteps(): List<Int> =
        DrillScenes.currentSteps(requireContext(), activeScene().id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMistapDrillTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TabHeaderHelper.applyTabBackground(view, DrawableRes.img_tab_bg_xin_drill)
        TabHeaderHelper.setPromoContent(
            view,
            DrawableRes.img_tab_promo_xin_drill,
            StringRes.tab_promo_drill_title,
            StringRes.tab_promo_drill_sub,
        )
        TabHeaderHelper.bindPromoHeader(this, view)

        binding.rvScenes.layoutManager = LinearLayoutManager(requireContext())
        // Tapping a scene card stores it as active, and render() then redraws the steps and the
        // card highlights.
        binding.rvScenes.adapter = SceneAdapter(DrillScenes.all) { scene ->
            MistapDrillProgress.setActiveScene(requireContext(), scene.id)
            render()
        }
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())

        binding.btnAction.setOnClickListener {
            val ctx = requireContext()
            val scene = activeScene()
            val steps = currentSteps()
            // If the drill is already finished, the button reads restart, and pressing it switches
            // to a new question set instead of advancing.
            if (MistapDrillProgress.step(ctx, scene.id) >= steps.size) {
                MistapDrillProgress.rotateQuestionSet(ctx, scene.id)
                Toast.makeText(ctx, StringRes.mistap_new_set_toast, Toast.LENGTH_SHORT).show()
                render()
                return@setOnClickListener
            }
            // Advances one step and records a completion only on the press that reaches the end.
            // For example, with 4 steps at step 3, advancing gives 4 >= 4, so a completion is
            // recorded.
            MistapDrillProgress.advance(ctx, scene.id)
            if (MistapDrillProgress.step(ctx, scene.id) >= steps.size) {
                MistapDrillProgress.recordCompletion(ctx, scene.id)
                Toast.makeText(ctx, StringRes.mistap_done, Toast.LENGTH_SHORT).show()
            }
            render()
        }

        binding.btnReset.setOnClickListener {
            val ctx = requireContext()
            // Reset starts a new question set whatever the current progress is.
            MistapDrillProgress.rotateQuestionSet(ctx, activeScene().id)
            Toast.makeText(ctx, StringRes.mistap_new_set_toast, Toast.LENGTH_SHORT).show()
            render()
        }

        binding.btnClearHistory.setOnClickListener {
            // History is cleared only after the user confirms.
            AlertDialog.Builder(requireContext())
                .setMessage(StringRes.mistap_clear_history_confirm)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    MistapDrillProgress.clearHistory(requireContext())
                    render()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        setupArena()
        render()
    }

    // Three taps on the real confirm button finish a round; decoy taps count as misses.
    private fun setupArena() {
        // Zeroes both counters and restarts the clock. The evaluation callback also calls this
        // after every finished round.
        fun resetArena() {
            arenaHits = 0
            arenaMisses = 0
            arenaStartMs = System.currentTimeMillis()
            binding.tvArenaStatus.text = "触控靶区实操：请精准点击「真实确认」3 次（已命中 0/3）"
        }
        resetArena()
        // Both decoys share one listener, and a miss never ends a round.
        val decoyListener = View.OnClickListener {
            arenaMisses++
            Toast.makeText(requireContext(), "点到了诱饵按钮！请看清再点「真实确认」", Toast.LENGTH_SHORT).show()
            binding.tvArenaStatus.text = "触控靶区实操：已命中 $arenaHits/3 · 误触 $arenaMisses 次"
        }
        binding.btnArenaDecoyA.setOnClickListener(decoyListener)
        binding.btnArenaDecoyB.setOnClickListener(decoyListener)
        binding.btnArenaTarget.setOnClickListener {
            // After the third hit the round waits for its evaluation, which resets the arena.
            if (arenaHits >= 3) return@setOnClickListener
            // Restarts the clock on the first tap of a fresh round, so idle time before playing is
            // not counted. If the first tap was a decoy, misses are above 0 and the reset time is
            // kept.
            if (arenaHits == 0 && arenaMisses == 0) {
                arenaStartMs = System.currentTimeMillis()
            }
            arenaHits++
            if (arenaHits >= 3) {
                // The duration has a floor of 300 ms, so a 120 ms round is recorded as 300.
                val totalMs = (System.currentTimeMillis() - arenaStartMs).coerceAtLeast(300L)
                // The hit count passed here is always 3, because this branch runs only on the
                // third hit.
                DrillEvalStore.recordAsync(
                    requireContext(),
                    activeScene().id,
                    3,
                    arenaMisses,
                    totalMs,
                ) { result ->
                    if (_binding == null || !isAdded) return@recordAsync
                    if (result is InspectionResult.Success) {
                        // This relies on a successful result carrying a DrillEvalRecord.
                        val data = result.data as DrillEvalRecord
                        binding.tvEvalReport.visibility = View.VISIBLE
                        binding.tvEvalReport.text =
                            "本次评估：精准率 ${data.accuracyPercent}%（误触 ${data.missCount} 次）\n${data.recommendation}"
                    }
                    // The arena resets on failure too, which lets the target accept taps again.
                    resetArena()
                }
            } else {
                binding.tvArenaStatus.text = "触控靶区实操：已命中 $arenaHits/3 · 误触 $arenaMisses 次"
            }
        }
        // Shows the first stored evaluation when the screen opens. With no records, the report
        // view is left as the layout defines it.
        DrillEvalStore.loadRecords(requireContext()).firstOrNull()?.let { last ->
            binding.tvEvalReport.visibility = View.VISIBLE
            binding.tvEvalReport.text =
                "最近评估：精准率 ${last.accuracyPercent}%（误触 ${last.missCount} 次）\n${last.recommendation}"
        }
    }

    /**
     * Rebuilds the whole drill UI from stored progress, so it can be called after any change.
     */
    private fun render() {
        val ctx = requireContext()
        val scene = activeScene()
        val steps = currentSteps()
        val qSet = MistapDrillProgress.questionSetIndex(ctx, scene.id)
        val step = MistapDrillProgress.step(ctx, scene.id)
        // The drill counts as finished once the stored step reaches the step count.
        val done = step >= steps.size

        binding.tvTodayStatus.text = if (MistapDrillProgress.practicedToday(ctx)) {
            getString(StringRes.mistap_today_done)
        } else {
            getString(StringRes.mistap_today_pending)
        }
        binding.tvCompletions.text = getString(
            StringRes.mistap_completions,
            MistapDrillProgress.completionCount(ctx),
        )
        // The step is clamped to the total, so the text and the bar never go past it.
        binding.tvProgress.text = getString(
            StringRes.mistap_progress,
            step.coerceAtMost(steps.size),
            steps.size,
        )
        binding.progressBar.max = steps.size
        binding.progressBar.progress = step.coerceAtMost(steps.size)
        binding.tvCurrentSet.text = getString(
            StringRes.mistap_current_set,
            getString(DrillQuestionBank.titleRes(qSet)),
        )
        // Rebinds all scene cards so the highlight follows the newly active scene.
        binding.rvScenes.adapter?.notifyDataSetChanged()

        binding.tvInstruction.text = if (done) {
            getString(StringRes.mistap_done)
        } else {
            // Indexing is in range here, since not done means step < steps.size.
            getString(steps[step])
        }
        binding.btnAction.text = getString(
            if (done) StringRes.mistap_restart else StringRes.mistap_step_done,
        )

        // Old rows are removed first, otherwise each render would append another full set.
        binding.stepContainer.removeAllViews()
        val inflater = LayoutInflater.from(ctx)
        steps.forEachIndexed { index, stepRes ->
            val row = inflater.inflate(LayoutRes.item_mistap_step_row, binding.stepContainer, false)
            row.findViewById<TextView>(IdRes.tvStepBadge).text = (index + 1).toString()
            row.findViewById<TextView>(IdRes.tvStepText).text = getString(stepRes)
            val checkView = row.findViewById<TextView>(IdRes.tvStepCheck)
            // For example, at step 2 of 4, rows 0 and 1 show a check at 0.85 alpha, row 2 is fully
            // opaque and row 3 is dimmed to 0.4. When done, every row is checked.
            val isCurrent = index == step && !done
            val isDone = index < step || done
            checkView.visibility = if (isDone) View.VISIBLE else View.GONE
            row.alpha = when {
                isCurrent -> 1f
                isDone -> 0.85f
                else -> 0.4f
            }
            binding.stepContainer.addView(row)
        }

        val history = MistapDrillProgress.recentHistory(ctx)
        // An empty history shows the placeholder text and hides the list.
        binding.tvHistoryEmpty.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
        binding.rvHistory.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        binding.rvHistory.adapter = HistoryAdapter(history, timeFmt)
    }
}
