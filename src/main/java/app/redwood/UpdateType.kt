package app.redwood

/**
 * What the version check asks of the user: a forced update (the installed version is below the
 * minimum), a suggested one (below the latest), or none.
 */
enum class UpdateType {
    Force,
    Suggest,
    None,
}
