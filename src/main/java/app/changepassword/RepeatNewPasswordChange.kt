package app.changepassword

/**
 * Event holding the text entered in the repeat password field.
 */
data class OnRepeatNewPasswordChange(val text: String) : PasswordViewEvent()
