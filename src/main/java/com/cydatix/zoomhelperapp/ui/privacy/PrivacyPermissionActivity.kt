/*
 * Shows which of a fixed set of permissions the app holds and lets the user open the matching
 * system settings screen for each. onCreate wires the views and builds the list, and onResume
 * rebuilds it so changes made in settings show up on return. refreshPermissions turns each entry
 * of PERMISSION_DEFINITIONS into a PermissionItem, using checkPermissionGranted for its status,
 * and installs an adapter. A click's row position indexes back into PERMISSION_DEFINITIONS, so
 * rows and definitions must stay in the same order.
 */
package com.cydatix.zoomhelperapp.ui.privacy

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatix.zoomhelperapp.databinding.ActivityPrivacyPermissionBinding
import app.res.DrawableRes as Drawables
import app.res.StringRes as Strings

class PrivacyPermissionActivity : AppCompatActivity() {

    /**
     * Pairs a permission with its row's resources and the intent its click opens;
     * refreshPermissions reads the ids and the click callback reads the intent.
     */
    data class PermissionDef(
        val permission: String,
        val iconRes: Int,
        val nameRes: Int,
        val descRes: Int,
        val intent: Intent
    )

    /**
     * Assigned in onCreate before the first refreshPermissions call; touching it earlier throws,
     * since it is lateinit.
     */
    private lateinit var binding: ActivityPrivacyPermissionBinding
    /**
     * Replaced whole on each refresh with one item per definition in the same order, so index i
     * matches PERMISSION_DEFINITIONS[i].
     */
    private var permissionList: List<PermissionItem> = emptyList()

    companion object {
        const val REQUEST_PERMISSION_CODE = 1001

        // List order sets row order, and each row's settings action opens its own intent.
        private val PERMISSION_DEFINITIONS = listOf(
            PermissionDef(Manifest.permission.CAMERA, Drawables.ic_camera, Strings.permission_camera, Strings.permission_camera_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:com.cydatix.zoomhelperapp") }),
            PermissionDef(Manifest.permission.RECORD_AUDIO, Drawables.ic_microphone, Strings.permission_microphone, Strings.permission_microphone_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:com.cydatix.zoomhelperapp") }),
            PermissionDef(Manifest.permission.ACCESS_FINE_LOCATION, Drawables.ic_location, Strings.permission_location, Strings.permission_location_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:com.cydatix.zoomhelperapp") }),
            PermissionDef(Manifest.permission.WRITE_SETTINGS, Drawables.ic_settings, Strings.permission_write_settings, Strings.permission_write_settings_desc,
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply { data = Uri.parse("package:com.cydatix.zoomhelperapp") }),
            PermissionDef(Manifest.permission.READ_EXTERNAL_STORAGE, Drawables.ic_storage, Strings.permission_storage, Strings.permission_storage_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:com.cydatix.zoomhelperapp") }),
            PermissionDef(Manifest.permission.READ_MEDIA_IMAGES, Drawables.ic_photo, Strings.permission_photos, Strings.permission_photos_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:com.cydatix.zoomhelperapp") }),
            PermissionDef(Manifest.permission.REQUEST_INSTALL_PACKAGES, Drawables.ic_install, Strings.permission_install, Strings.permission_install_desc,
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply { data = Uri.parse("package:com.cydatix.zoomhelperapp") })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = getString(Strings.more_privacy_permission)
        // Going through the dispatcher lets any registered back callbacks run before the activity
        // finishes.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // onResume also runs right after this on first start, so the list is built twice at
        // launch.
        refreshPermissions()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks every status when the user comes back from a settings screen opened by a row
        // click.
        refreshPermissions()
    }

    /**
     * WRITE_SETTINGS and REQUEST_INSTALL_PACKAGES are special access that checkSelfPermission does
     * not report, so they get their own checks; below the API level each needs, they count as
     * granted.
     */
    private fun checkPermissionGranted(permission: String): Boolean {
        return when (permission) {
            Manifest.permission.WRITE_SETTINGS -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // For example, on API 30 the row shows granted only once the user has allowed
                    // modifying system settings for this app.
                    Settings.System.canWrite(this)
                } else {
                    true
                }
            }
            Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 25 this branch is skipped and the row reads as granted.
                    packageManager.canRequestPackageInstalls()
                } else {
                    true
                }
            }
            else -> {
                // Ordinary runtime permissions are granted only when the result equals
                // PERMISSION_GRANTED.
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    private fun refreshPermissions() {
        // map keeps the definition order, so with seven definitions, position 3 is the
        // WRITE_SETTINGS row and opens its manage-write-settings intent.
        permissionList = PERMISSION_DEFINITIONS.map { def ->
            PermissionItem(
                icon = ContextCompat.getDrawable(this, def.iconRes),
                name = getString(def.nameRes),
                desc = getString(def.descRes),
                isGranted = checkPermissionGranted(def.permission)
            )
        }
        // A new adapter replaces the old one on each refresh. Its settings callback opens the
        // clicked row's intent: the app details screen, or a special permission's own screen.
        binding.recyclerView.adapter = PermissionAdapter(
            list = permissionList,
            onItemClick = { position ->
                // Jump to app system settings
                startActivity(PERMISSION_DEFINITIONS[position].intent)
            }
        )
    }
}
