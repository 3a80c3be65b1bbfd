/*
 * kotlinx.serialization error payload whose type field defaults to empty.
 */
package com.lanrovo.core.network.base

import kotlinx.serialization.Serializable

@Serializable
data class ErrorMeta(
    val type: String = ""
)
