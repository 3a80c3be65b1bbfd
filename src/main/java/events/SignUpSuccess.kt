/*
 * Data-class UI event holding an email string; equal emails compare equal.
 */
package events

data class SignUpSuccess(val email: String) : UiEvent()
