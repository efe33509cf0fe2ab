package com.cydatix.zoomhelperapp.ui.personalinfo

/**
 * RecyclerView 展示数据。
 */
data class PersonalInfoItem(
    val typeName: String,
    val collectMethod: String,
    val purpose: String,
    val thirdPartySharing: String,
    val shareScope: String,
    val retentionPeriod: String
)
