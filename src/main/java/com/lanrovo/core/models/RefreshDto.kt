/*
 * Internal body holding one required refresh token, keyed by its property name.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RefreshDto(val refreshToken: String)
