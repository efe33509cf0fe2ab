/*
 * Lets the user pick a font scale from 0.5 to 2.0 with a seek bar or minus and plus buttons,
 * previews it on sample text, and can write it to the system font_scale setting. The value lives
 * in currentScale. It is saved to preferences on each change and restored in onViewCreated.
 * Applying goes through showPermissionDialog. With write-settings access it writes at once;
 * otherwise a dialog leads to the system grant screen, and on return checkAndApplyFontScale tries
 * again.
 */
package com.cydatix.zoomhelperapp.ui.fontscale

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.res.StringRes
import app.ui.PrefsHelper
import com.cydatix.zoomhelperapp.databinding.FragmentFontScaleBinding

class FontScaleFragment : Fragment() {

    private var _binding: FragmentFontScaleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val minScale = 0.5f
    private val maxScale = 2.0f
    /**
     * Working value for all controls; each path that changes it keeps it within
     * minScale..maxScale.
     */
    private var currentScale = 1.0f
    /**
     * Preview size in sp at scale 1.0; at scale 1.5 the preview is 27 sp.
     */
    private val basePreviewSize = 18f

    // 注册权限跳转（StartActivityForResult）
    private val settingPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 返回后再次检查，有权限则尝试应用
            checkAndApplyFontScale()
        }

    companion object {
        /** 偏好 key：用户自定义字体大小 */
        private const val KEY_FONT_SCALE = "font_user_scale"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFontScaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 从本地读取缩放，默认 1.0
        currentScale = PrefsHelper.readFloat(requireContext(), KEY_FONT_SCALE, 1.0f).coerceIn(minScale, maxScale)

        setupControls()

        applyScaleToUi()
    }

    private fun setupControls() {
        binding.seekBarScale.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Example: progress 50 maps to 1.25, so the label reads 125% and the preview is 22.5
            // sp.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val newScale = scaleFromProgress(progress).coerceIn(minScale, maxScale)
                // Skips repeated UI updates and saves, and the callback fired when progress is set
                // from code: that caller has already shown currentScale, which the truncated
                // progress would read back a little lower.
                if (!fromUser || newScale == currentScale) return
                currentScale = newScale
                binding.tvPercent.text = "放大 ${(currentScale * 100).toInt()}%"
                binding.tvPreviewText.textSize = basePreviewSize * currentScale
                // 仅在用户拖动时保存偏好（从代码设置的进度已在上面返回）
                PrefsHelper.writeFloat(requireContext(), KEY_FONT_SCALE, currentScale)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Writes even when the drag left the value unchanged.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 释放时再保存一次，确保最终值落盘
                PrefsHelper.writeFloat(requireContext(), KEY_FONT_SCALE, currentScale)
            }
        })

        binding.btnMinus.setOnClickListener {
            // Steps of 0.1 stop at the bound, so at 0.5 the result equals currentScale and the
            // click returns without updating or saving. The plus button does the same at 2.0.
            val newScale = (currentScale - 0.1f).coerceAtLeast(minScale)
            if (newScale == currentScale) return@setOnClickListener
            currentScale = newScale
            applyScaleToUi()
            // 同步保存偏好
            PrefsHelper.writeFloat(requireContext(), KEY_FONT_SCALE, currentScale)
        }

        binding.btnPlus.setOnClickListener {
            val newScale = (currentScale + 0.1f).coerceAtMost(maxScale)
            if (newScale == currentScale) return@setOnClickListener
            currentScale = newScale
            applyScaleToUi()
            // 同步保存偏好
            PrefsHelper.writeFloat(requireContext(), KEY_FONT_SCALE, currentScale)
        }

        binding.btnApply.setOnClickListener {
            // The explanation dialog appears only when write-settings access is missing; otherwise
            // the scale is written immediately.
            showPermissionDialog()
        }
    }

    /**
     * Linear map in which progress 0 gives 0.5, 50 gives 1.25 and 100 gives 2.0; the caller clamps
     * any result outside that range.
     */
    private fun scaleFromProgress(progress: Int): Float {
        return minScale + (progress / 100f) * (maxScale - minScale)
    }

    /**
     * Inverse of scaleFromProgress, truncated by toInt: scale 1.0 gives 33.33, stored as 33, which
     * maps back to 0.995.
     */
    private fun progressFromScale(scale: Float): Int {
        return (((scale - minScale) / (maxScale - minScale)) * 100).toInt()
    }

    private fun applyScaleToUi() {
        // Progress set from code fires onProgressChanged with fromUser false, which returns early,
        // so the label and preview are set here directly.
        binding.seekBarScale.progress = progressFromScale(currentScale)
        binding.tvPercent.text = "放大 ${(currentScale * 100).toInt()}%"
        binding.tvPreviewText.textSize = basePreviewSize * currentScale
    }

    /**
     * Runs on return from the system grant screen whether or not access was given. Without access
     * it shows only a long toast, not the dialog again.
     */
    private fun checkAndApplyFontScale() {
        val canWrite = Settings.System.canWrite(requireContext())
        if (canWrite) {
            // 已授权，直接尝试写入
            applyFontScaleToSystem()
        } else {
            Toast.makeText(requireContext(), StringRes.font_scale_permission_needed, Toast.LENGTH_LONG).show()
        }
    }

    private fun showPermissionDialog() {
        // 若已授权直接应用；否则弹出说明对话框
        if (Settings.System.canWrite(requireContext())) {
            applyFontScaleToSystem()
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(StringRes.font_scale_dialog_title)
            .setMessage(StringRes.font_scale_dialog_message)
            .setNegativeButton(StringRes.font_scale_dialog_cancel, null)
            .setPositiveButton(StringRes.font_scale_dialog_go) { _, _ ->
                // 用户确认后再跳转到系统授权页
                requestWriteSettingsPermission()
            }
            .show()
    }

    private fun requestWriteSettingsPermission() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${requireContext().packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            settingPermissionLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.message ?: "无法跳转授权页", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes the system-wide setting through the content resolver, then saves the same value
     * locally. Any exception from these steps is caught and only reported in a toast.
     */
    private fun applyFontScaleToSystem() {
        // 只写入系统设置字段，不修改本应用 configuration
        if (!Settings.System.canWrite(requireContext())) {
            Toast.makeText(requireContext(), StringRes.font_scale_permission_needed, Toast.LENGTH_LONG).show()
            showPermissionDialog()
            return
        }
        try {
            Settings.System.putFloat(requireContext().contentResolver, "font_scale", currentScale)
            // 同步持久化
            PrefsHelper.writeFloat(requireContext(), KEY_FONT_SCALE, currentScale)
            Toast.makeText(requireContext(), getString(StringRes.font_scale_applied, (currentScale * 100).toInt()), Toast.LENGTH_SHORT).show()
            // 重建 Activity 以刷新当前页面
            activity?.recreate()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "设置失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
