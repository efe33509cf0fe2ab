package com.cydatix.zoomhelperapp.ui.mistap

/** 演练场景。 */
data class DrillScene(
    val id: String,
    val titleRes: Int,
    val subtitleRes: Int
)
