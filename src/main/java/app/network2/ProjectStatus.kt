package app.network2

/**
 * Where a load stands: not asked yet, under way, done, or failed (the account repository's
 * deletion reasons, the editor's project).
 */
enum class ProjectStatus {
    Unknown,
    Loading,
    Success,
    Failure,
}
