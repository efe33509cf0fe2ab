package com.cydatix.zoomhelperapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.res.IdRes
import app.ui.NavHelper
import com.cydatix.zoomhelperapp.databinding.ActivityMainBinding
import com.cydatix.zoomhelperapp.ui.mistap.MistapDrillProgress

/** 主页：底部导航切换五个标签页。 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Once per launch, not on a recreation.
        if (savedInstanceState == null) {
            MistapDrillProgress.onAppLaunch(this)
        }

        val host = supportFragmentManager.findFragmentById(IdRes.host_fragment) as NavHostFragment
        navController = host.navController
        binding.bottomNav.setupWithNavController(navController)
    }

    /** Opens a tab with its arguments, keeping each tab's state, and selects it below. */
    fun navigateTo(destinationId: Int, args: Bundle?) {
        // A tab's saved state would come back with its old arguments; new ones start it afresh.
        if (args != null) navController.clearBackStack(destinationId)
        NavHelper.navigateWithOptions(navController, destinationId, args)
    }
}
