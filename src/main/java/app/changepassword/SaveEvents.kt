package app.changepassword

/** The save began: the page shows its loader. */
object SaveStarted : PasswordViewEvent()

/** The account could not be reached or refused for another reason. */
object SaveFailed : PasswordViewEvent()

/** The account holds the new password. */
object SaveSucceeded : PasswordViewEvent()

/** The current password given was not the account's. */
object SaveRejected : PasswordViewEvent()
