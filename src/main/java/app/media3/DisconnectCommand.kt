package app.media3

/** Disconnect the socket. */
data object DisconnectCommand : SocketCommand
