/*
 * UiEffect value carrying one email string; two instances are equal when their emails match.
 */
package app.effects

data class SignUpSuccess(val email: String) : UiEffect()
