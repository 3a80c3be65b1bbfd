package app.media3

/** The socket connected (Socket.IO's `connect`). */
data object ConnectEvent : SocketMessage()
