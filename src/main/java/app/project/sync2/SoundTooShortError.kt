package app.project.sync2

/**
 * A sound under one second can't be added to a template project; no plan allows it, so the alert
 * offers nothing but closing.
 */
class SoundTooShortError : ProjectUpdateError(ErrorAction.Fixed)
