package app.helper

/**
 * The helper LoginViewModel is handed beside its analytics tracker (the legacy analytics tracker
 * in app/di4/ModuleDefinitions' LoginViewModel definition); the sign-in calls nothing of it.
 */
class LoginHelper
