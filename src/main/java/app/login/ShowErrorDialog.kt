/*
 * A LoginState variant carrying one message; equal messages make equal instances.
 */
package app.login

data class ShowErrorDialog(val message: String) : LoginState()
