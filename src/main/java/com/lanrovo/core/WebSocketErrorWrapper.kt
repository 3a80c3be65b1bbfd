/*
 * Wraps an optional WebSocketError under data, which is null when the key is absent.
 */
package com.lanrovo.core

import kotlinx.serialization.Serializable

@Serializable
data class WebSocketErrorWrapper(
  val data: WebSocketError? = null
) {
  companion object
}
