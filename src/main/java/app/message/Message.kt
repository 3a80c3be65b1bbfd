/*
 * Wraps one SocketMessageData payload as a data-class subtype of AudioType.
 */
package app.message

import app.projects3.SocketMessageData

data class Message(
    val data: SocketMessageData
) : AudioType()
