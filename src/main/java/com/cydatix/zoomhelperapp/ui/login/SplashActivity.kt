package com.cydatix.zoomhelperapp.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.cydatix.zoomhelperapp.MainActivity
import com.cydatix.zoomhelperapp.R
import com.cydatix.zoomhelperapp.ui.dialog.PrivacyDialogHelper
import com.cydatix.zoomhelperapp.ui.onboarding.OnboardingActivity
import com.cydatix.zoomhelperapp.ui.onboarding.OnboardingPrefs
import com.cydatix.zoomhelperapp.ui.webview.WebViewActivity

/**
 * 启动页（SplashActivity）
 *
 * 职责：
 * - 隐私政策协议展示与同意管理
 * - 新用户首次引导流程
 * - 启动倒计时（3秒倒计时，可跳过）
 *
 * 启动与隐私处理流程：
 *   onCreate() → shouldShowPrivacyDialog() 判断是否需要展示
 *     → 需要：显示隐私弹窗（用户同意/拒绝）
 *     → 不需要 / 用户同意 → afterPrivacy() → 检查引导完成状态
 *       → 未完成引导 → OnboardingActivity
 *       → 已完成引导 → 启动倒计时，结束后进入 MainActivity
 *
 * 启动倒计时：
 * - 3秒倒计时，显示剩余秒数（3→2→1）
 * - 点击跳过按钮可立即进入 MainActivity
 *
 * 隐私弹窗样式：
 * - 使用 AlertDialog + PrivacyDialogTheme 样式
 * - 协议文本（用户协议/隐私政策）点击跳转 WebViewActivity 查看 H5 页面
 *
 * 生命周期防护：
 * - onDestroy() 中检查 countdownStarted 标志，仅在倒计时已启动时才取消计时器
 *
 * navigated 标志位：
 * - 防止 goMain() 被重复调用（如手动点击跳过后 onFinish() 再次触发）
 */
class SplashActivity : AppCompatActivity() {

    /** 当前隐私弹窗实例，Activity 销毁时统一 dismiss，防止窗口泄漏 */
    private var privacyDialog: AlertDialog? = null

    /** 是否已经跳转到主页，防止 goMain() 被重复调用 */
    private var navigated = false

    /** 隐私协议是否已同意，goMain() 执行前置条件 */
    private var agreed = false

    /** 倒计时是否已启动，控制重复调用（不重复启动计时器） */
    private var countdownStarted = false

    /** 倒计时文字（剩余秒数） */
    private lateinit var tvCountdown: TextView

    /** 跳过按钮（点击立即进入主页） */
    private lateinit var tvSkip: TextView

    /**
     * 新用户引导 Activity 启动器
     * 引导完成（RESULT_OK）后开始倒计时，否则关闭页面
     */
    private val onboardingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            beginCountdown()
        } else {
            // Any result other than RESULT_OK closes the splash without reaching MainActivity.
            finish()
        }
    }

    /**
     * 启动倒计时器
     * - 总时长 3000ms（3秒），间隔 1000ms（每秒更新一次）
     * - onTick() 更新倒计时数字
     * - onFinish() 时间到后自动进入主页
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        // Integer division drops the remainder and +1 keeps the last second from reading 0. For
        // example, 2995 ms shows 3, 1990 shows 2 and 990 shows 1.
        override fun onTick(ms: Long) {
            // 将毫秒转换为秒数，从 3 倒数到 1
            tvCountdown.text = "${ms / 1000 + 1}"
        }
        override fun onFinish() { goMain() }
    }

    /**
     * 隐私处理后的分发逻辑
     *
     *   1. 未完成新用户引导 → 启动 OnboardingActivity（onboardingLauncher）
     *      - 引导完成后 onboardingLauncher 回调中继续调用 beginCountdown()
     *   2. 已完成引导 → beginCountdown()
     */
    private fun afterPrivacy() {
        if (!OnboardingPrefs.isCompleted(this)) {
            onboardingLauncher.launch(Intent(this, OnboardingActivity::class.java))
        } else {
            beginCountdown()
        }
    }

    /**
     * 启动倒计时逻辑
     *
     * 流程：
     *   1. 标记 countdownStarted = true，防止重复调用
     *   2. 设置 SplashActivity 全屏沉浸式（WindowCompat.setDecorFitsSystemWindows false）
     *   3. 加载 activity_splash 布局，获取倒计时TextView和跳过按钮
     *   4. 注册 WindowInsetsCompat 监听器，确保倒计時 Chip 不被状态栏遮挡
     *   5. 设置跳过按钮点击事件（点击立即取消计时器并进入主页）
     *   6. 初始化显示 "3"，启动 CountDownTimer
     */
    private fun beginCountdown() {
        // Guards against inflating the layout and starting the timer twice if more than one path
        // reaches this method.
        if (countdownStarted) return
        countdownStarted = true
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The layout is only inflated here, so tvCountdown and tvSkip are not assigned until now.
        // The timer must not start before this point, or onTick would touch unassigned views.
        setContentView(R.layout.activity_splash)
        tvCountdown = findViewById(R.id.tv_splash_countdown)
        tvSkip = findViewById(R.id.tv_skip)

        // 处理系统状态栏 WindowInsets：确保倒计時 Chip 不被状态栏遮挡
        val chip = findViewById<View>(R.id.splash_countdown_chip)
        ViewCompat.setOnApplyWindowInsetsListener(chip) { view, insets ->
            val statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // 向下偏移，将 Chip 从状态栏下方开始显示
            val lp = view.layoutParams as FrameLayout.LayoutParams
            // Converts 8dp to pixels and adds the status bar height. For example, at density 3.0
            // with a 72px status bar, the margin is 72 + 24 = 96px.
            lp.topMargin = statusTop + (8 * resources.displayMetrics.density).toInt()
            view.layoutParams = lp
            // Returns the insets unconsumed so other views still receive them.
            insets
        }
        // Requests a new inset pass so the listener runs even if insets were dispatched before it
        // was set.
        ViewCompat.requestApplyInsets(chip)

        tvSkip.setOnClickListener {
            // Cancels first so onFinish cannot fire later. The navigated flag in goMain also
            // blocks a second call.
            timer.cancel()
            goMain()
        }
        tvCountdown.text = "3"
        timer.start()
    }

    /**
     * 进入主页（MainActivity）
     *
     * 安全保护：
     * - navigated 标志位防止多次调用（手动点击跳过 + onFinish 先后触发）
     * - agreed 检查确保只在用户已同意隐私协议时才进入主页
     */
    private fun goMain() {
        // If consent was never recorded, this does nothing and the splash stays open.
        if (!navigated && agreed) {
            navigated = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * 显示隐私协议弹窗（主题使用 PrivacyDialogTheme）
     *
     * 弹窗操作：
     * - 拒绝：调用 finish() 关闭页面
     * - 同意：
     *     1. CheckBox 未勾选不能同意（返回并弹 Toast 提示）
     *     2. 已勾选：PrivacyDialogHelper.setPrivacyAgreed(true) 持久化
     *     3. agreed = true（解除 goMain() 的 agreed 检查）
     *     4. afterPrivacy() 继续进入倒计时或引导
     * - 协议链接：启动 WebViewActivity 展示对应协议页面（用户协议/隐私政策）
     */
    private fun showPrivacy() {
        val view = layoutInflater.inflate(R.layout.dialog_privacy, null)
        // Back presses and outside touches cannot close the dialog. Only agree or refuse leave it.
        privacyDialog = AlertDialog.Builder(this, R.style.PrivacyDialogTheme)
            .setView(view).setCancelable(false).create()

        view.findViewById<TextView>(R.id.tvRefuse).setOnClickListener { finish() }
        view.findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            val cb = view.findViewById<CheckBox>(R.id.cbAgree)
            if (!cb.isChecked) {
                Toast.makeText(this, R.string.login_privacy_required, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            PrivacyDialogHelper.setPrivacyAgreed(this, true)
            // agreed must be set before afterPrivacy, because goMain ignores calls while it is
            // false.
            privacyDialog?.dismiss(); agreed = true
            afterPrivacy()
        }
        view.findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("extra_url", getString(R.string.privacy_policy_url))
                putExtra("extra_title", getString(R.string.more_privacy_policy))
            })
        }
        view.findViewById<TextView>(R.id.tvUserAgreement).setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("extra_url", getString(R.string.user_agreement_url))
                putExtra("extra_title", getString(R.string.more_user_agreement))
            })
        }
        privacyDialog?.show()
    }

    /**
     * 启动页生命周期入口
     *
     * 判断分支：
     * - shouldShowPrivacyDialog=true → 展示隐私协议弹窗
     * - shouldShowPrivacyDialog=false → 直接 afterPrivacy()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PrivacyDialogHelper.shouldShowPrivacyDialog(this)) {
            showPrivacy()
        } else {
            // No dialog is needed, so consent is treated as already given.
            agreed = true
            afterPrivacy()
        }
    }

    /**
     * 生命周期：Activity 销毁
     *
     * - countdownStarted=true 时取消 CountDownTimer（防止 Activity 销毁后 timer 仍触发 goMain()）
     * - privacyDialog?.dismiss() 确保隐私弹窗不泄漏
     */
    override fun onDestroy() {
        // The timer only runs once beginCountdown has started it. Cancelling here stops onFinish
        // from navigating after destruction.
        if (countdownStarted) timer.cancel()
        privacyDialog?.dismiss()
        super.onDestroy()
    }
}
