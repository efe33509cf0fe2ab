/*
 * Sends a fragment to another destination through MainActivity when that activity hosts it;
 * otherwise it drives the fragment's own NavController with options suited to switching tabs.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cydatix.zoomhelperapp.MainActivity

/**
 * Fragment 导航辅助工具类
 */
object NavHelper {

    /**
     * 导航到目标 Fragment
     * 优先交由 MainActivity 处理
     */
    fun navigateTo(fragment: Fragment, destinationId: Int, args: Bundle? = null) {
        // activity is null for a detached fragment, and then the NavController fallback is used.
        val activity = fragment.activity
        if (activity is MainActivity) {
            activity.navigateTo(destinationId, args)
        } else {
            // 后备方案：直接使用 NavController
            navigateWithOptions(fragment.findNavController(), destinationId, args)
        }
    }

    fun navigateWithOptions(navController: NavController, destinationId: Int, args: Bundle?) {
        // Launching single top avoids stacking the same destination twice. Popping to the start
        // destination while saving state, and restoring state on arrival, keeps a separate back
        // stack for each destination in the way bottom tabs do.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(
                navController.graph.startDestinationId,
                inclusive = false,
                saveState = true
            )
            .build()
        navController.navigate(destinationId, args, navOptions)
    }
}
