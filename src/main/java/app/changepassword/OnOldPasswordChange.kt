/*
 * Event carrying the text now typed in the current-password field.
 */
package app.changepassword

data class OnOldPasswordChange(val text: String) : ChangePasswordEvent()
