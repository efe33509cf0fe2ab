/*
 * Hosts the camera magnifier screen. It uses a single-fragment layout whose toolbar is set up by
 * SystemBarsHelper, given the magnifier title and made to finish the activity. A MagnifierFragment
 * is placed in the container only on a first creation.
 */
package com.cydatix.zoomhelperapp.ui.magnifier

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import app.ui.SystemBarsHelper

/** 相机放大镜页面：把 MagnifierFragment 载入容器中。 */
class MagnifierHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_single_fragment_host)

        val toolbar = findViewById<MaterialToolbar>(IdRes.toolbar)
        SystemBarsHelper.setupToolbar(this, toolbar)
        toolbar.title = getString(StringRes.magnifier_title)
        toolbar.setNavigationOnClickListener { finish() }

        // A restored state already carries the fragment, so only a fresh start adds one; replacing
        // it again would throw away the restored fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(IdRes.fragment_container, MagnifierFragment())
                .commit()
        }
    }
}
