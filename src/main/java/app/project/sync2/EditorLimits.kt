package app.project.sync2

/**
 * The account's editor limits as EditorSettings combines them (minutes, visualizer minutes, upload
 * size, the highest export height, the preview quality): UserProjectMetaData.
 */
typealias EditorLimits = UserProjectMetaData
