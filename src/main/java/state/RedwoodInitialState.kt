package state

/**
 * The timeline's name for where the Redwood editor was opened from (app.network2.State: to edit,
 * or to preview).
 */
typealias RedwoodInitialState = app.network2.State

/** The editor opened to preview the project (app.network2.PreviewMode). */
typealias PreviewInitialState = app.network2.PreviewMode
