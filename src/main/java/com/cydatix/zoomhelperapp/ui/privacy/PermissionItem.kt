/*
 * Display data for one PermissionAdapter row; icon may be null.
 */
package com.cydatix.zoomhelperapp.ui.privacy

import android.graphics.drawable.Drawable

data class PermissionItem(
    val icon: Drawable?,
    val name: String,
    val desc: String,
    val isGranted: Boolean
)
