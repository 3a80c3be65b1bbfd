package app.more

/**
 * The user confirmed that they want to sign out.
 */
data object SignOutConfirmed : SignEvent()
