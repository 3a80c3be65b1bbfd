/*
 * Describes an error response body with a message that defaults to empty and a status code that
 * defaults to 400.
 */
package com.lanrovo.lanrovo.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorBodyHelper(
    @Json(name = "message")
    val message: String = "",
    @Json(name = "status")
    val status: Int = 400
)
