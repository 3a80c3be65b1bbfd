package app.profile

/**
 * What changes the edit-name page's state: the session's user, the typed names, and the save's
 * steps and field checks (SaveName).
 */
sealed class ProfileEvent

/** The save began: the page shows its loader. */
data object SaveStarted : ProfileEvent()

/** The account holds the new names. */
data object SaveSucceeded : ProfileEvent()

/** The account refused the names or could not be reached. */
data object SaveFailed : ProfileEvent()

/** The first name's check: its error, or null when it is valid. */
data class FirstNameInvalid(val error: NameValidationError?) : ProfileEvent()

/** The last name's check: its error, or null when it is valid. */
data class LastNameInvalid(val error: NameValidationError?) : ProfileEvent()
