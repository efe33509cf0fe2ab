/*
 * Fills the More tab with the app's icon, name, installed version and notices, and turns each row
 * into navigation. Three rows start their own activities and three open a web page through
 * openPage. The version row repeats the version in a toast. The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated, which runs between them, does all of the
 * wiring.
 */
package com.cydatix.zoomhelperapp.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.res.StringRes
import com.cydatix.zoomhelperapp.R
import com.cydatix.zoomhelperapp.databinding.FragmentMoreBinding
import com.cydatix.zoomhelperapp.ui.contact.ContactServiceActivity
import com.cydatix.zoomhelperapp.ui.personalinfo.PersonalInfoListActivity
import com.cydatix.zoomhelperapp.ui.privacy.PrivacyPermissionActivity
import com.cydatix.zoomhelperapp.ui.webview.WebViewActivity

/** 更多页：应用信息与隐私、协议入口。 */
class MoreFragment : Fragment() {

    /**
     * This nullable backing field lets the view tree be released in onDestroyView while the
     * fragment lives on, so binding throws if it is read outside that window.
     */
    private var _binding: FragmentMoreBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        // versionName is looked up for this app's own package, and the formatted text is kept in
        // version so the row and the toast show the same string.
        val version = getString(StringRes.more_version_format, ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName)
        binding.ivAppIcon.setImageResource(R.drawable.ic_launcher)
        binding.tvAppName.text = getString(StringRes.more_app_name)
        binding.tvVersion.text = version
        binding.tvPrivacyLocal.text = getString(StringRes.privacy_local_data_notice)
        binding.tvIcpRecord.text = getString(StringRes.more_icp_record)

        binding.itemContactService.setOnClickListener { startActivity(Intent(ctx, ContactServiceActivity::class.java)) }
        binding.itemPersonalInfoList.setOnClickListener { startActivity(Intent(ctx, PersonalInfoListActivity::class.java)) }
        binding.itemPrivacyPermission.setOnClickListener { startActivity(Intent(ctx, PrivacyPermissionActivity::class.java)) }
        binding.itemPrivacyPolicy.setOnClickListener { openPage(StringRes.privacy_policy_url, StringRes.more_privacy_policy) }
        binding.itemThirdPartyList.setOnClickListener { openPage(R.string.third_party_list_url, StringRes.more_third_party_list) }
        binding.itemUserAgreement.setOnClickListener { openPage(StringRes.user_agreement_url, StringRes.more_user_agreement) }
        binding.itemCurrentVersion.setOnClickListener { Toast.makeText(ctx, version, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Both resource ids are resolved here and sent as the extra_url and extra_title extras that
     * WebViewActivity reads, so the key strings must match on both sides.
     */
    private fun openPage(url: Int, title: Int) {
        startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("extra_url", getString(url))
            putExtra("extra_title", getString(title))
        })
    }
}
