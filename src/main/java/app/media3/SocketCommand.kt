package app.media3

/** What the socket client is told to do ([SocketLaunchLambda] mode 0): connect or disconnect. */
sealed interface SocketCommand
