/*
 * A maintenance notice: an optional message and a status that defaults to SUCCESS.
 */
package app.redwood

data class Maintenance(
    val message: String? = null,
    val status: MaintenanceStatus = MaintenanceStatus.SUCCESS,
)
