package app.project.sync2

/**
 * What the user can do about a project that breaks a limit: nothing (Fixed, the limit is the
 * highest there is), upgrade the subscription, or sign in.
 */
enum class ErrorAction {
    Fixed,
    Upgrade,
    Login,
}
