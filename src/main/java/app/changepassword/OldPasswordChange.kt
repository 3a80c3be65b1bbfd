/*
 * A view event that carries the edited current-password text.
 */
package app.changepassword

data class OldPasswordChange(val text: String) : PasswordViewEvent()
