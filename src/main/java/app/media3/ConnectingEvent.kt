package app.media3

/** The socket is connecting (Socket.IO's `connecting`). */
data object ConnectingEvent : SocketMessage()
