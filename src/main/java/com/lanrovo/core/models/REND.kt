/*
 * Three nullable flags read from upper-case JSON keys, each staying null when absent.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class REND(
    @Json(name = "BROWSER_PUSH") val browserPush: Boolean?,
    @Json(name = "EMAIL") val email: Boolean?,
    @Json(name = "MOBILE_PUSH") val mobilePush: Boolean?
)
