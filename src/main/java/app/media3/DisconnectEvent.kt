package app.media3

/** The socket disconnected, or its flow was closed (Socket.IO's `disconnect`). */
data object DisconnectEvent : SocketMessage()
