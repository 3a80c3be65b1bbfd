/*
 * Error payload whose status, code and message all default when absent.
 */
package com.lanrovo.core

import kotlinx.serialization.Serializable

@Serializable
data class WebSocketError(
  val status: Int = 0,
  val code: String = "",
  val message: String = ""
) {
  companion object
}
