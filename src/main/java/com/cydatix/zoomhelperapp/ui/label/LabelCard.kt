/*
 * Holds one captured label as a JSON-mapped record: the image path, the note and the creation
 * time, plus optional inspection data. Two helpers pick display text with fallbacks.
 */
package com.cydatix.zoomhelperapp.ui.label

import com.google.gson.annotations.SerializedName

data class LabelCard(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("imagePath") val imagePath: String,
    @field:SerializedName("note") val note: String,
    @field:SerializedName("createdAt") val createdAt: Long,
    @field:SerializedName("category") val category: String? = null,
    @field:SerializedName("pinned") val pinned: Boolean = false,
    @field:SerializedName("itemTitle") val itemTitle: String? = null,
    @field:SerializedName("storagePlace") val storagePlace: String? = null,
    @field:SerializedName("expiryAt") val expiryAt: Long? = null,
    @field:SerializedName("lastInspectedAt") val lastInspectedAt: Long? = null,
    @field:SerializedName("inspectState") val inspectState: String? = null,
) {
    fun displayCategory(): String =
        category?.takeIf { it.isNotBlank() } ?: "其他"

    /**
     * A non-blank itemTitle wins, then a non-blank note, then the placeholder. For example, a
     * blank itemTitle with the note "milk" gives "milk".
     */
    fun displayTitle(): String =
        itemTitle?.takeIf { it.isNotBlank() } ?: note.ifBlank { "未命名标签" }
}
