/*
 * Checks the More tab and each screen it opens: version text, the launches from each row, the
 * policy pages in the WebView screen, the contact form, and the personal-info and permission
 * lists. The row tests read Robolectric's queue of started activities, so each click is checked
 * right after it is made. The WebView screen is driven by calling its WebViewClient callbacks
 * directly. The permission test changes a granted permission between pause and resume to check
 * that the list is rebuilt.
 */
package com.cydatix.zoomhelperapp.ui.more

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.IdRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.R
import com.cydatix.zoomhelperapp.TestSupport
import com.cydatix.zoomhelperapp.TestSupport.idle
import com.cydatix.zoomhelperapp.ui.contact.ContactServiceActivity
import com.cydatix.zoomhelperapp.ui.personalinfo.PersonalInfoListActivity
import com.cydatix.zoomhelperapp.ui.privacy.PrivacyPermissionActivity
import com.cydatix.zoomhelperapp.ui.webview.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoreAndPolicyPagesTest {
    private val context get() = TestSupport.app

    /**
     * The 4000-pixel height lets the tall lists lay out every row checked below. A row that is not
     * laid out has no view holder to read.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    @Test
    fun morePageShowsTheAppAndOpensEachRow() {
        val main = TestSupport.startMain()
        main.findViewById<View>(IdRes.btnMore).performClick()
        idle()
        assertEquals(IdRes.navigation_more, main.findViewById<BottomNavigationView>(IdRes.bottom_nav).selectedItemId)
        assertEquals(context.getString(StringRes.more_version_format, "1.0.0"), main.findViewById<TextView>(IdRes.tvVersion).text)
        assertEquals(context.getString(StringRes.privacy_local_data_notice), main.findViewById<TextView>(IdRes.tvPrivacyLocal).text)
        val rows = listOf(
            IdRes.itemContactService to ContactServiceActivity::class.java,
            IdRes.itemPersonalInfoList to PersonalInfoListActivity::class.java,
            IdRes.itemPrivacyPermission to PrivacyPermissionActivity::class.java,
        )
        for ((row, screen) in rows) {
            main.findViewById<View>(row).performClick()
            // nextStartedActivity removes the intent it returns from Robolectric's queue, so each
            // pass of the loop sees only the launch from its own click.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        val pages = listOf(
            IdRes.itemPrivacyPolicy to StringRes.privacy_policy_url,
            IdRes.itemThirdPartyList to R.string.third_party_list_url,
            IdRes.itemUserAgreement to StringRes.user_agreement_url,
        )
        // Each policy row must open WebViewActivity and pass its page address in the "extra_url"
        // extra.
        for ((row, url) in pages) {
            main.findViewById<View>(row).performClick()
            val page = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(context.getString(url), page.getStringExtra("extra_url"))
            // Each page ships with the app.
            context.assets.open(context.getString(url).removePrefix("file:///android_asset/")).close()
        }
        // The current-version row shows the same formatted version as a toast instead of opening a
        // screen.
        main.findViewById<View>(IdRes.itemCurrentVersion).performClick()
        assertEquals(context.getString(StringRes.more_version_format, "1.0.0"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun policyPageShowsItsTitleProgressAndRetryOnFailure() {
        val url = context.getString(StringRes.privacy_policy_url)
        // The activity reads the page address and title from these two extras, and the title
        // appears in tvTitle below.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(context, WebViewActivity::class.java)
            .putExtra("extra_url", url).putExtra("extra_title", "隐私政策")).setup().get()
        val web = page.findViewById<WebView>(IdRes.webView)
        assertEquals("隐私政策", page.findViewById<TextView>(IdRes.tvTitle).text)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.findViewById<View>(IdRes.progressBar).visibility)
        // The callbacks of the WebViewClient the screen installed are called by hand, standing for
        // a page that finishes loading and then fails.
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, url)
        assertEquals(View.GONE, page.findViewById<View>(IdRes.progressBar).visibility)

        // The request is marked as main-frame, so the error stands for the page itself failing
        // rather than one of its sub-resources.
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(web, request, object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "not found"
        })
        assertEquals(View.VISIBLE, page.findViewById<View>(IdRes.layoutError).visibility)
        page.findViewById<View>(IdRes.tvRetry).performClick()
        // Retry hides the error layout again.
        assertEquals(View.GONE, page.findViewById<View>(IdRes.layoutError).visibility)
        page.findViewById<View>(IdRes.ivBack).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun contactServiceRefusesABlankMessageAndAcceptsARealOne() {
        val screen = Robolectric.buildActivity(ContactServiceActivity::class.java).setup().get()
        // Text made only of spaces counts as blank: submitting it shows a toast and the screen
        // stays open.
        screen.findViewById<EditText>(IdRes.etContent).setText("   ")
        screen.findViewById<View>(IdRes.btnSubmit).performClick()
        assertEquals(context.getString(StringRes.contact_service_input_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.findViewById<EditText>(IdRes.etContent).setText("字太小了")
        screen.findViewById<View>(IdRes.btnSubmit).performClick()
        assertEquals(context.getString(StringRes.contact_service_submit_success), ShadowToast.getTextOfLatestToast())
        // A real message shows the success toast and closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun personalInfoListHasSixRowsInSixColumns() {
        val screen = Robolectric.buildActivity(PersonalInfoListActivity::class.java).setup().get()
        val list = laidOut(screen.findViewById(IdRes.recyclerView))
        assertEquals(6, list.adapter!!.itemCount)
        // Adapter position 4 is expected to be the camera row. Each row fills the type,
        // collection-method and retention columns.
        val camera = list.findViewHolderForAdapterPosition(4)!!.itemView
        assertEquals(context.getString(StringRes.personal_info_camera), camera.findViewById<TextView>(IdRes.tvTypeName).text)
        assertEquals(context.getString(StringRes.personal_info_user_grant), camera.findViewById<TextView>(IdRes.tvCollectMethod).text)
        assertEquals(context.getString(StringRes.personal_info_retention_after_use), camera.findViewById<TextView>(IdRes.tvRetentionPeriod).text)
    }

    @Test
    fun privacyPermissionsShowTheirStatusAndOpenTheAppSettings() {
        // The camera permission is granted before the activity is built, so the first bind already
        // sees it.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(PrivacyPermissionActivity::class.java).setup()
        val screen = controller.get()
        val list = laidOut(screen.findViewById(IdRes.recyclerView))
        assertEquals(7, list.adapter!!.itemCount)
        // Positions 0 and 1 are expected to be the camera and microphone rows. Each status text
        // takes its colour from the matching granted or denied colour resource.
        val camera = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(IdRes.tvStatus)
        val microphone = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(IdRes.tvStatus)
        assertEquals(context.getString(StringRes.permission_granted), camera.text)
        assertEquals(ContextCompat.getColor(context, ColorRes.permission_granted), camera.currentTextColor)
        assertEquals(context.getString(StringRes.permission_denied), microphone.text)
        assertEquals(ContextCompat.getColor(context, ColorRes.permission_denied), microphone.currentTextColor)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping a row opens the system's details screen for this app instead of requesting the
        // permission in place.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)

        // Coming back from the settings screen shows the new state.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Pausing and resuming stands for returning from settings. The list must read the
        // permissions again in onResume for the microphone row to change.
        controller.pause().resume()
        // The list is laid out again so that the rebound row holders exist before they are read.
        val refreshed = laidOut(screen.findViewById(IdRes.recyclerView))
        assertEquals(context.getString(StringRes.permission_granted),
            refreshed.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(IdRes.tvStatus).text)
    }
}
