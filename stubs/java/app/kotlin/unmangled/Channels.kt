@file:JvmName("Channels")

package app.kotlin.unmangled

import kotlinx.coroutines.channels.SendChannel

/*
 * Stand-in glue, not app code: SendChannel.trySend returns the value class ChannelResult, so its
 * JVM name is mangled (trySend-JP2dKIU) and Java cannot call it. This calls the real trySend and
 * answers whether the element went in.
 */
fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
