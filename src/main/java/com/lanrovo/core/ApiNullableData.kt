/*
 * JSON response envelope holding a payload of type T, a message and a status.
 */
package com.lanrovo.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiNullableData<T>(
    @Json(name = "data") val data: T,
    @Json(name = "message") val message: String,
    @Json(name = "status") val status: Int,
)
