package com.cydatix.zoomhelperapp.ui.mistap

import json.JsonField

/**
 * 一次完整演练完成记录。
 */
data class DrillCompletionRecord(
    @JsonField("sceneId")
    val sceneId: String,
    @JsonField("completedAt")
    val completedAt: Long,
    @JsonField("setIndex")
    val setIndex: Int = 0
)
