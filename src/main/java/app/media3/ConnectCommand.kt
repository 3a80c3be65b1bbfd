package app.media3

/** Connect the socket with the session's token. */
data object ConnectCommand : SocketCommand
