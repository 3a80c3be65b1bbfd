package http2

/**
 * A receiver of incoming HTTP/2 streams and of settings that the peer configures.
 */
abstract class Http2Listener {
    /**
     * Handles a new stream opened by this connection's peer.
     */
    abstract fun onStream(stream: Http2Stream)

    /**
     * Called after the peer's settings have been applied to [connection]. Does nothing by default.
     */
    open fun onSettings(connection: Http2Connection, settings: Settings2) {
    }

    companion object {
        @JvmField
        val DEFAULT: DefaultListener = DefaultListener()
    }
}
