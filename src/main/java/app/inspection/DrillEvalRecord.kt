/*
 * Immutable result of one touch drill evaluation, stored as JSON.
 */
package app.inspection

data class DrillEvalRecord(
    val sceneId: String,
    val accuracyPercent: Int,
    val missCount: Int,
    val elapsedMs: Long,
    val recommendation: String,
    val createdAt: Long
)
