/*
 * Event carrying the text now typed in the new-password field.
 */
package app.changepassword

data class OnNewPasswordChange(val text: String) : ChangePasswordEvent()
