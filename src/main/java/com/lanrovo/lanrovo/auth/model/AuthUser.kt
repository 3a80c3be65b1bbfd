package com.lanrovo.lanrovo.auth.model

import base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only token and userId must appear in JSON; absent others become empty strings.
 */
@JsonClass(generateAdapter = true)
data class AuthUser(
    @Json(name = "token")
    val token: String,
    @Json(name = "userId")
    val userId: Int,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "refreshToken")
    val refreshToken: String = "",
    // Kept on the device only (SessionManager builds them from the login preferences); the
    // JSON adapter leaves them at their defaults.
    val firstName: String = "",
    val lastName: String = "",
    val userIconIndex: Int = -1,
    val userColorIndex: Int = -1,
    val userAvatarFilePath: String = "",
    val subUserId: Int = -1
) : BaseModel()
