/*
 * Either a successful payload with its request id, or an error code and message.
 */
package app.inspection

sealed class InspectionResult {
    data class Success(val data: Any?, val requestId: String) : InspectionResult()
    data class Error(val code: Int, val message: String) : InspectionResult()
}
