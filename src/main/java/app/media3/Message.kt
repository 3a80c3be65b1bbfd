package app.media3

/** The name `PastSocketsTransform` gives one message of the socket ([Message2], whose text says "Message"). */
typealias Message = Message2
