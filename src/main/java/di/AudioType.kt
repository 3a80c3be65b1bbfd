package di

/**
 * Koin qualifiers of the app's HTTP clients: [Auth] sends the session's authorization, [NoAuth]
 * does not.
 */
enum class AudioType {
    Auth,
    NoAuth,
}
