package app.login

/**
 * What a sign-in came to, sent by LoginViewModel to the login screens.
 */
sealed class LoginEvent {
    /** The user is signed in and stored: the sign-in screens close. */
    data object LoggedIn : LoginEvent()

    /** The backend refused the email and password. */
    data object IncorrectCredentials : LoginEvent()

    /** The sign-in failed otherwise (no answer, a server error). */
    data object LoginFailed : LoginEvent()

    /** No Google account signed in. */
    data object GoogleFailed : LoginEvent()

    /** No Facebook account signed in. */
    data object FacebookFailed : LoginEvent()
}
