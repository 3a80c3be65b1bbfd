package actiontypes

/**
 * The ways a lego (or empty) template project is started on its customize screen
 * (CustomizeSceneFragment's list; adapters.MultiViewAdapter's start-project rows show each as
 * "Select scenes").
 */
enum class StartProjectActionType {
    SELECT_SCENES,
}
