package auth

/** What a sign-up came to (AuthRepository.signUp). */
sealed interface SignUpResult

/** The account is made; the backend sends a confirmation link to [email]. */
data class SignUpSuccess(val email: String) : SignUpResult

/** The email is registered already (409). */
data object SignUpConflict : SignUpResult

/** Any other failure. */
data object SignUpFailure : SignUpResult
