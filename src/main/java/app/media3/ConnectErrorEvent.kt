package app.media3

/** The socket could not connect, or the server refused the session (`connect_error`, status 401). */
data object ConnectErrorEvent : SocketMessage()
