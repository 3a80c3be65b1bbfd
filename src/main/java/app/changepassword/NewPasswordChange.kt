/*
 * A view event that carries the edited new-password text.
 */
package app.changepassword

data class NewPasswordChange(val text: String) : PasswordViewEvent()
