/*
 * Keeps the privacy-consent flag under one preference key through PrefsHelper. Reads default to
 * false, so shouldShowPrivacyDialog returns true until a value is written.
 */
package com.cydatix.zoomhelperapp.ui.dialog

import android.content.Context
import app.ui.PrefsHelper

/**
 * 隐私弹窗辅助类
 */
class PrivacyDialogHelper private constructor() {

    companion object {
        private const val KEY_PRIVACY_AGREED = "privacy_agreement_agreed"

        fun isPrivacyAgreed(context: Context): Boolean {
            return PrefsHelper.readBoolean(context, KEY_PRIVACY_AGREED, false)
        }

        fun setPrivacyAgreed(context: Context, agreed: Boolean) {
            PrefsHelper.writeBoolean(context, KEY_PRIVACY_AGREED, agreed)
        }

        fun shouldShowPrivacyDialog(context: Context): Boolean {
            return !isPrivacyAgreed(context)
        }
    }
}
