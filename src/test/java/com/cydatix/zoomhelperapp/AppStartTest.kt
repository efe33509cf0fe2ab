/*
 * Robolectric tests of the startup flow and the main shell: the consent dialog, onboarding, the
 * splash countdown, the five-tab bottom navigation with NavHelper arguments, and the privacy
 * dialog's listeners and policy links. Each test builds its activities directly and drives them
 * with clicks. It reads toasts, started intents, results and dialogs through Robolectric's
 * shadows, using TestSupport's app and idle. The first test runs one pass through three
 * activities: it takes the intent the splash started for a result, builds OnboardingActivity from
 * it and feeds that activity's result back to the splash.
 */
package com.cydatix.zoomhelperapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.res.IdRes
import app.res.StringRes
import app.ui.NavHelper
import com.cydatix.zoomhelperapp.TestSupport.idle
import com.cydatix.zoomhelperapp.ui.dialog.PrivacyDialog
import com.cydatix.zoomhelperapp.ui.dialog.PrivacyDialogHelper
import com.cydatix.zoomhelperapp.ui.label.LabelCardsTabFragment
import com.cydatix.zoomhelperapp.ui.login.SplashActivity
import com.cydatix.zoomhelperapp.ui.onboarding.OnboardingActivity
import com.cydatix.zoomhelperapp.ui.onboarding.OnboardingPrefs
import com.cydatix.zoomhelperapp.ui.webview.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter, so each read asks Robolectric for the current application.
     */
    private val context get() = TestSupport.app

    /**
     * Returns the newest dialog Robolectric has recorded; in the splash tests this is the consent
     * dialog shown during setup.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun firstStartAsksConsentThenOnboardsThenCountsDownToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = dialog()
        assertTrue(dialog.isShowing)

        // Agree without the box ticked is refused and the dialog stays.
        dialog.findViewById<TextView>(IdRes.tvAgree).performClick()
        assertEquals(context.getString(StringRes.login_privacy_required), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertFalse(PrivacyDialogHelper.isPrivacyAgreed(context))

        dialog.findViewById<CheckBox>(IdRes.cbAgree).isChecked = true
        dialog.findViewById<TextView>(IdRes.tvAgree).performClick()
        assertTrue(PrivacyDialogHelper.isPrivacyAgreed(context))
        // The splash starts onboarding for a result, so the pending intent is read with
        // nextStartedActivityForResult and answered later through receiveResult.
        val onboardingIntent = shadowOf(splash).nextStartedActivityForResult
        assertEquals(OnboardingActivity::class.java.name, onboardingIntent.intent.component!!.className)

        // Onboarding: four pages, the dots follow, Next turns into Start on the last page.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent.intent).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(IdRes.vp_onboarding)
        val next = onboarding.findViewById<TextView>(IdRes.btn_onboarding_next)
        assertEquals(4, pager.adapter!!.itemCount)
        // Three Next clicks move from page 0 to page 3, the last of four, and idle lets each page
        // change settle before the next click.
        repeat(3) { next.performClick(); idle() }
        assertEquals(3, pager.currentItem)
        assertEquals(context.getString(StringRes.onboarding_start), next.text)
        next.performClick()
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        assertTrue(OnboardingPrefs.isCompleted(context))

        // Back on the splash the 3-2-1 countdown runs, then MainActivity opens.
        shadowOf(splash).receiveResult(onboardingIntent.intent, Activity.RESULT_OK, null)
        assertEquals("3", splash.findViewById<TextView>(IdRes.tv_splash_countdown).text)
        // Advancing the looper by four seconds lets the whole countdown run without waiting in
        // real time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialog().findViewById<TextView>(IdRes.tvRefuse).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(PrivacyDialogHelper.isPrivacyAgreed(context))
    }

    @Test
    fun secondStartGoesStraightToTheCountdownAndSkipOpensMain() {
        // With consent and onboarding already stored, the splash shows no dialog and starts
        // nothing until Skip is pressed. ShadowDialog.reset clears dialogs recorded by earlier
        // setups, so the null check sees only this launch.
        PrivacyDialogHelper.setPrivacyAgreed(context, true)
        OnboardingPrefs.markCompleted(context)
        ShadowDialog.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(splash).nextStartedActivity)
        splash.findViewById<TextView>(IdRes.tv_skip).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun onboardingSkipAndBackFinishAsCompleted() {
        // Skip is checked on one OnboardingActivity and Back on a second, fresh one; both end
        // finished, and completion is stored.
        val skip = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        skip.findViewById<TextView>(IdRes.btn_onboarding_skip).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(skip).resultCode)
        val back = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
        assertTrue(OnboardingPrefs.isCompleted(context))
    }

    @Test
    fun mainShellSwitchesFiveTabsAndNavHelperCarriesArguments() {
        // startMain stores consent and onboarding first, so MainActivity opens directly.
        val main = TestSupport.startMain()
        val nav = main.findViewById<BottomNavigationView>(IdRes.bottom_nav)
        assertEquals(5, nav.menu.size())
        // The launch picked this launch's question set.
        assertTrue(context.getSharedPreferences("mistap_drill", 0).contains("last_launch_set"))
        val host = main.supportFragmentManager.findFragmentById(IdRes.host_fragment) as NavHostFragment
        // Home is visited last, so primaryNavigationFragment below is the home fragment that
        // NavHelper navigates from.
        for (id in listOf(IdRes.navigation_label_capture, IdRes.navigation_mistap, IdRes.navigation_label_cards, IdRes.navigation_more, IdRes.navigation_home)) {
            nav.selectedItemId = id
            idle()
            assertEquals(id, host.navController.currentDestination!!.id)
        }
        val home = host.childFragmentManager.primaryNavigationFragment!!
        // NavHelper must both move the bottom bar's selection and hand the Bundle to the
        // destination, so the test checks the selected item and the new fragment's arguments.
        NavHelper.navigateTo(home, IdRes.navigation_label_cards, Bundle().apply { putString(LabelCardsTabFragment.ARG_FILTER, "抽屉") })
        idle()
        assertEquals(IdRes.navigation_label_cards, nav.selectedItemId)
        val labels = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("抽屉", labels.requireArguments().getString(LabelCardsTabFragment.ARG_FILTER))
    }

    @Test
    fun privacyDialogKeepsTheConsentRulesAndOpensThePolicies() {
        // A plain Activity hosts the dialog, so the consent rules are checked apart from the
        // splash.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var agreed = 0
        var refused = 0
        val dialog = PrivacyDialog(host).setOnAgreeListener { agreed++ }.setOnRefuseListener { refused++ }
        dialog.show()
        dialog.findViewById<TextView>(IdRes.tvAgree).performClick()
        // Agree with the box unticked calls no listener and shows the required-consent toast,
        // while Refuse calls its listener whatever the box holds.
        assertEquals(0, agreed)
        assertEquals(context.getString(StringRes.login_privacy_required), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<TextView>(IdRes.tvRefuse).performClick()
        assertEquals(1, refused)
        dialog.findViewById<CheckBox>(IdRes.cbAgree).isChecked = true
        dialog.findViewById<TextView>(IdRes.tvAgree).performClick()
        assertEquals(1, agreed)
        assertTrue(PrivacyDialogHelper.isPrivacyAgreed(context))
        // The user-agreement link starts WebViewActivity with the same extras and strings that
        // MoreFragment's openPage sends.
        dialog.findViewById<TextView>(IdRes.tvUserAgreement).performClick()
        val page: Intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(context.getString(StringRes.user_agreement_url), page.getStringExtra("extra_url"))
        assertEquals(context.getString(StringRes.more_user_agreement), page.getStringExtra("extra_title"))
    }
}
