/*
 * Screen that hosts FontScaleFragment in a single-fragment layout. Its toolbar takes its title
 * from a string resource, and the navigation icon finishes the activity.
 */
package com.cydatix.zoomhelperapp.ui.fontscale

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import app.ui.SystemBarsHelper

/**
 * 字号调节页面：把 FontScaleFragment 载入容器中。
 * 写入系统字体缩放的逻辑在 FontScaleFragment 中执行（包含权限检测与系统设置写入）。
 */
class FontScaleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_single_fragment_host)

        val toolbar = findViewById<MaterialToolbar>(IdRes.toolbar)
        SystemBarsHelper.setupToolbar(this, toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(StringRes.font_scale_title)
        toolbar.setNavigationOnClickListener { finish() }

        // After a recreation the fragment manager restores the existing fragment, so a new one is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(IdRes.fragment_container, FontScaleFragment())
                .commit()
        }
    }
}
