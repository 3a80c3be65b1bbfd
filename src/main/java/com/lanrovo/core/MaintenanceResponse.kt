/*
 * JSON-mapped maintenance notice with a numeric id and its text.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceResponse(
    val id: Int,
    val text: String,
)
