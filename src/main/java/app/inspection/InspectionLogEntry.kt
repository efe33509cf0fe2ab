/*
 * Immutable log line recording an action taken on a card at a given time.
 */
package app.inspection

data class InspectionLogEntry(
    val id: String,
    val cardId: String,
    val cardTitle: String,
    val action: String,
    val inspectedAt: Long
)
