/*
 * Shows a fixed list of six kinds of personal information, each described by six texts read from
 * string resources and shown as one row. onCreate inflates the view binding, sets the title and
 * back button, sets up a vertical RecyclerView with dividers, then builds the rows and hands them
 * to PersonalInfoAdapter. Nothing is loaded at runtime, and the rows are rebuilt from resources on
 * every onCreate, so the text follows the current locale.
 */
package com.cydatix.zoomhelperapp.ui.personalinfo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.StringRes
import com.cydatix.zoomhelperapp.databinding.ActivityPersonalInfoListBinding

/**
 * 单元：我的 - 个人信息收集清单页
 */
class PersonalInfoListActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPersonalInfoListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalInfoListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 标题
        binding.tvTitle.text = getString(StringRes.more_personal_info_list)

        // 返回
        binding.ivBack.setOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run first; with none,
            // the activity finishes the same way as a system back press.
            onBackPressedDispatcher.onBackPressed()
        }

        // 列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Draws a divider between rows; the VERTICAL orientation must match the
        // LinearLayoutManager's default vertical layout.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )


        // Arguments are positional and all Strings, so a swapped pair still compiles but puts text
        // in the wrong column; the order must match PersonalInfoItem's constructor. In all six
        // rows the fourth and fifth values are the same (personal_info_no, personal_info_none).
        // The first two rows use auto_collect, and the four permission rows use user_grant with
        // retention_after_use. Device info is kept "always", and the app list until app_uninstall.
        val items = listOf(
            PersonalInfoItem(
                getString(StringRes.personal_info_device),
                getString(StringRes.personal_info_auto_collect),
                getString(StringRes.personal_info_device_purpose),
                getString(StringRes.personal_info_no),
                getString(StringRes.personal_info_none),
                getString(StringRes.personal_info_retention_always)
            ),
            PersonalInfoItem(
                getString(StringRes.personal_info_app_list),
                getString(StringRes.personal_info_auto_collect),
                getString(StringRes.personal_info_app_list_purpose),
                getString(StringRes.personal_info_no),
                getString(StringRes.personal_info_none),
                getString(StringRes.personal_info_retention_app_uninstall)
            ),
            PersonalInfoItem(
                getString(StringRes.personal_info_location),
                getString(StringRes.personal_info_user_grant),
                getString(StringRes.personal_info_location_purpose),
                getString(StringRes.personal_info_no),
                getString(StringRes.personal_info_none),
                getString(StringRes.personal_info_retention_after_use)
            ),
            PersonalInfoItem(
                getString(StringRes.personal_info_storage),
                getString(StringRes.personal_info_user_grant),
                getString(StringRes.personal_info_storage_purpose),
                getString(StringRes.personal_info_no),
                getString(StringRes.personal_info_none),
                getString(StringRes.personal_info_retention_after_use)
            ),
            PersonalInfoItem(
                getString(StringRes.personal_info_camera),
                getString(StringRes.personal_info_user_grant),
                getString(StringRes.personal_info_camera_purpose),
                getString(StringRes.personal_info_no),
                getString(StringRes.personal_info_none),
                getString(StringRes.personal_info_retention_after_use)
            ),
            PersonalInfoItem(
                getString(StringRes.personal_info_microphone),
                getString(StringRes.personal_info_user_grant),
                getString(StringRes.personal_info_microphone_purpose),
                getString(StringRes.personal_info_no),
                getString(StringRes.personal_info_none),
                getString(StringRes.personal_info_retention_after_use)
            )
        )

        // The adapter receives the finished list once; adding a row means adding a
        // PersonalInfoItem above, not changing the adapter.
        binding.recyclerView.adapter = PersonalInfoAdapter(items)
    }
}
