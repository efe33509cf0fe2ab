/*
 * Stores and reads a boolean flag for whether onboarding is done, and it reads as false until
 * `markCompleted` writes true.
 */
package com.cydatix.zoomhelperapp.ui.onboarding

import android.content.Context
import app.ui.PrefsHelper

/** 首次启动引导完成标记 */
object OnboardingPrefs {
    private const val KEY = "feature_onboarding_completed"

    fun isCompleted(context: Context): Boolean {
        return PrefsHelper.readBoolean(context, KEY, false)
    }

    fun markCompleted(context: Context) {
        PrefsHelper.writeBoolean(context, KEY, true)
    }
}
