package app.sync3

/** Where the last configuration fetch of [TemplateCategorySync] stands. */
enum class LoadStatus {
    LOADING,
    SUCCESSFUL,
    ERROR,
}
