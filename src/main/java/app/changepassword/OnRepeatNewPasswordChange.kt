/*
 * Event carrying the text now typed in the repeat-password field.
 */
package app.changepassword

data class OnRepeatNewPasswordChange(val text: String) : ChangePasswordEvent()
