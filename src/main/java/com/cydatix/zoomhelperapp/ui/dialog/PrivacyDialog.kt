/*
 * Privacy-consent dialog with no title, a transparent window background and a dimmed backdrop,
 * built from its own layout. Refuse only runs the refuse callback. Agree works only while the
 * checkbox is ticked: it first saves consent through PrivacyDialogHelper and then runs the agree
 * callback. The two link views open WebViewActivity with a URL and a title from string resources.
 * Callers attach callbacks with the chained setters before showing the dialog.
 */
package com.cydatix.zoomhelperapp.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.ui.webview.WebViewActivity
import android.app.Dialog

/**
 * 隐私协议弹窗
 *
 * 需用户勾选同意并点击「同意」后才记录同意并回调。
 * 点击隐私政策、用户协议链接可跳转对应页面。
 */
class PrivacyDialog(context: Context) : Dialog(context) {

    /**
     * When a callback is null, refuse does nothing, and agree still saves consent but calls
     * nothing.
     */
    private var onAgreeListener: (() -> Unit)? = null
    private var onRefuseListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutRes.dialog_privacy)
        
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)
            // Touching outside does not cancel the dialog, so a choice has to come from its
            // buttons.
            setCanceledOnTouchOutside(false)
        }

        setupViews()
    }

    private fun setupViews() {
        findViewById<TextView>(IdRes.tvRefuse).setOnClickListener {
            onRefuseListener?.invoke()
        }

        findViewById<TextView>(IdRes.tvAgree).setOnClickListener {
            if (!findViewById<CheckBox>(IdRes.cbAgree).isChecked) {
                Toast.makeText(context, StringRes.login_privacy_required, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The flag is written before the callback runs, so the callback already sees
            // shouldShowPrivacyDialog return false.
            PrivacyDialogHelper.setPrivacyAgreed(context, true)
            onAgreeListener?.invoke()
        }

        findViewById<TextView>(IdRes.tvPrivacyPolicy).setOnClickListener {
            val url = context.getString(StringRes.privacy_policy_url)
            val title = context.getString(StringRes.more_privacy_policy)
            openWebView(url, title)
        }

        findViewById<TextView>(IdRes.tvUserAgreement).setOnClickListener {
            val url = context.getString(StringRes.user_agreement_url)
            val title = context.getString(StringRes.more_user_agreement)
            openWebView(url, title)
        }
    }

    private fun openWebView(url: String, title: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra_url", url)
        intent.putExtra("extra_title", title)
        context.startActivity(intent)
    }

    fun setOnAgreeListener(listener: () -> Unit): PrivacyDialog {
        this.onAgreeListener = listener
        return this
    }

    fun setOnRefuseListener(listener: () -> Unit): PrivacyDialog {
        this.onRefuseListener = listener
        return this
    }
}
