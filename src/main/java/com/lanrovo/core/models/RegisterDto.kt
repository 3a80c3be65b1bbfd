/*
 * Holds the registration response fields, each mapped by an explicit JSON name; every property is
 * nullable, so missing keys give null.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDto(
    @Json(name = "token")
    val token: String?,
    @Json(name = "userId")
    val userId: Int?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "email")
    val email: String?
)
