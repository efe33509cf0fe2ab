/*
 * Lists the three drill scenes and finds a scene's current steps by asking MistapDrillProgress for
 * that scene's set index and looking it up in DrillQuestionBank.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import android.content.Context
import app.res.StringRes

object DrillScenes {
    const val ID_WRONG_PAGE = "wrong_page"
    const val ID_STUCK_APP = "stuck_app"
    const val ID_NEED_REBOOT = "need_reboot"

    val all = listOf(
        DrillScene(
            ID_WRONG_PAGE,
            StringRes.mistap_scene_wrong_page,
            StringRes.mistap_scene_wrong_page_sub
        ),
        DrillScene(
            ID_STUCK_APP,
            StringRes.mistap_scene_stuck_app,
            StringRes.mistap_scene_stuck_app_sub
        ),
        DrillScene(
            ID_NEED_REBOOT,
            StringRes.mistap_scene_reboot,
            StringRes.mistap_scene_reboot_sub
        )
    )

    /**
     * An unknown id falls back to the first scene, so callers always get a scene.
     */
    fun byId(id: String): DrillScene = all.find { it.id == id } ?: all.first()

    fun currentSteps(context: Context, sceneId: String): List<Int> {
        val setIndex = MistapDrillProgress.questionSetIndex(context, sceneId)
        return DrillQuestionBank.stepsForSet(setIndex)
    }

    /**
     * This is the first entry of all, the same scene byId falls back to.
     */
    val defaultSceneId: String = ID_WRONG_PAGE
}
