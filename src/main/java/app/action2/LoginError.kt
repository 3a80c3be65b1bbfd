package app.action2

// Represents an error that occurred during sign-in.
data class LoginError(val message: String) : Action()
