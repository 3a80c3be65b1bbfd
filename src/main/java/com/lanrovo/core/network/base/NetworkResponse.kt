/*
 * Generic serializable envelope pairing a typed data payload with message and status.
 */
package com.lanrovo.core.network.base

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkResponse<T>(
    val data: T,
    val message: String,
    val status: Int,
)
