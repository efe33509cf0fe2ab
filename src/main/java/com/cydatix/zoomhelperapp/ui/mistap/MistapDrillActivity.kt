/*
 * Walks the user through the active scene's question set one tap at a time. Progress lives in
 * MistapDrillProgress, and the screen is redrawn from it after every change. The action button
 * advances the step and records a completion when the end is reached; the reset button clears the
 * scene.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.res.StringRes
import com.cydatix.zoomhelperapp.databinding.ActivityMistapDrillBinding
import kotlin.math.min

/**
 * 误触演练：按当前场景的题目逐步练习，做完最后一步时记录一次完成。
 */
class MistapDrillActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMistapDrillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMistapDrillBinding.inflate(layoutInflater)
        setContentView(binding.root)

        render()

        binding.btnAction.setOnClickListener {
            val steps = steps()
            // Once the end is reached, further taps only show the toast, so there is no extra
            // advance and no second record.
            if (MistapDrillProgress.step(this) >= steps.size) {
                Toast.makeText(this, StringRes.mistap_done, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            MistapDrillProgress.advance(this)
            // Checking again after advancing records the completion on the tap that brings step up
            // to steps.size.
            if (MistapDrillProgress.step(this) >= steps.size) {
                MistapDrillProgress.recordCompletion(this)
            }
            render()
        }
        binding.btnReset.setOnClickListener {
            MistapDrillProgress.resetScene(this)
            render()
        }
    }

    /**
     * Fetched fresh on each call, so it follows the scene and set index stored at that moment.
     */
    private fun steps(): List<Int> {
        val sceneId = MistapDrillProgress.activeSceneId(this)
        return DrillScenes.currentSteps(this, sceneId)
    }

    private fun render() {
        val steps = steps()
        val step = MistapDrillProgress.step(this)
        if (step >= steps.size) {
            binding.tvInstruction.text = getString(StringRes.mistap_done)
            binding.btnAction.text = getString(StringRes.mistap_finish)
        } else {
            binding.tvInstruction.text = getString(steps[step])
            binding.btnAction.text = getString(StringRes.mistap_tap_practice)
        }
        binding.tvProgress.text = getString(
            StringRes.mistap_progress,
            min(step, steps.size),
            steps.size
        )
    }
}
