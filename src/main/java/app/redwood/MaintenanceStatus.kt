package app.redwood

/**
 * SUCCESS: the maintenance check answered; RECEIVED: its answer has been shown.
 */
enum class MaintenanceStatus {
    SUCCESS,
    RECEIVED,
}
