package app.auth

/** Which HTTP client a call goes out on; Auth: the one that sends the signed-in session. */
enum class AuthMode { Auth }
