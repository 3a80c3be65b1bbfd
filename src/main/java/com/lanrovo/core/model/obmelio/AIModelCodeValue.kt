/*
 * Wraps a single string in an inline, serializable type distinct from plain String.
 */
package com.lanrovo.core.model.obmelio

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class AIModelCodeValue(
    val value: String
) {
    companion object
}
