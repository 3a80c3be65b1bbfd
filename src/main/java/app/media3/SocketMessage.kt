package app.media3

/**
 * What the app's socket client ([ProjectSource]) reports (missing from the tree; written from its
 * callers: the listeners in this package send these, `SubscriptionCheck` and the render view model
 * read them): a change of the connection ([ConnectEvent], [ConnectingEvent], [DisconnectEvent],
 * [ConnectErrorEvent]) or one message of the socket's `event` channel ([Message2], its JSON text).
 */
sealed class SocketMessage
