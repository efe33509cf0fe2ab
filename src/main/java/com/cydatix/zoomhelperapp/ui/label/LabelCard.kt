/*
 * Holds one captured label as a JSON-mapped record: the image path, the note and the creation
 * time, plus optional inspection data. Two helpers pick display text with fallbacks.
 */
package com.cydatix.zoomhelperapp.ui.label

import json.JsonField

data class LabelCard(
    @field:JsonField("id") val id: String,
    @field:JsonField("imagePath") val imagePath: String,
    @field:JsonField("note") val note: String,
    @field:JsonField("createdAt") val createdAt: Long,
    @field:JsonField("category") val category: String? = null,
    @field:JsonField("pinned") val pinned: Boolean = false,
    @field:JsonField("itemTitle") val itemTitle: String? = null,
    @field:JsonField("storagePlace") val storagePlace: String? = null,
    @field:JsonField("expiryAt") val expiryAt: Long? = null,
    @field:JsonField("lastInspectedAt") val lastInspectedAt: Long? = null,
    @field:JsonField("inspectState") val inspectState: String? = null,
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
