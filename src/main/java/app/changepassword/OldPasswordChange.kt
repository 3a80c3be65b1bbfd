package app.changepassword

/**
 * Event holding the text entered in the current password field.
 */
data class OnOldPasswordChange(val text: String) : PasswordViewEvent()
