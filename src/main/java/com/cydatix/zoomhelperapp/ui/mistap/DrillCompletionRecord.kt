package com.cydatix.zoomhelperapp.ui.mistap

import com.google.gson.annotations.SerializedName

/**
 * 一次完整演练完成记录。
 */
data class DrillCompletionRecord(
    @SerializedName("sceneId")
    val sceneId: String,
    @SerializedName("completedAt")
    val completedAt: Long,
    @SerializedName("setIndex")
    val setIndex: Int = 0
)
