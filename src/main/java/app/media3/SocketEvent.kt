package app.media3

/** The name the listeners and the client's flows give [SocketMessage]. */
typealias SocketEvent = SocketMessage
