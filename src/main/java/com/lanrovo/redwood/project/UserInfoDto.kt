/*
 * Holds a user's numeric id and email as read from and written to JSON.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoDto(
    @Json(name = "userId")
    val userId: Int,
    @Json(name = "userEmail")
    val userEmail: String,
)
