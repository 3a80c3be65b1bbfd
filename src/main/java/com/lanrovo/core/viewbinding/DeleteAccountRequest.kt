/*
 * Holds a token, a reason id and a message that map to JSON through a generated Moshi adapter.
 */
package com.lanrovo.core.viewbinding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountRequest(
    val token: String,
    val reasonId: Int,
    val message: String
)
