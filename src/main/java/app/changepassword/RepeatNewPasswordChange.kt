/*
 * A view event that carries the edited repeated-password text.
 */
package app.changepassword

data class RepeatNewPasswordChange(val text: String) : PasswordViewEvent()
