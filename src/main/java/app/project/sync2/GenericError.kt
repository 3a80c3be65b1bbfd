package app.project.sync2

/** An edit that failed for no reason the alert can name (a picture that does not open), with the action it offers. */
class GenericError(action: ErrorAction) : ProjectUpdateError(action)
