/*
 * Carries one string payload as a socket message with a compact printed form.
 */
package app.media3

data class Message2(val data: String) : SocketMessage() {
    override fun toString(): String = "Message(data=$data)"
}
