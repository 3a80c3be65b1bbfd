package com.lanrovo.core.models.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data class representing the details of a screen event.
 *
 * @property uid The uid sent with the event.
 * @property screen The screen where the event occurred.
 * @property timeStamp The time of the event.
 * @property checksum The checksum sent with the event.
 */
@JsonClass(generateAdapter = true)
data class ScreenEventRequestBody(
    @Json(name = "uid") val uid: String,
    @Json(name = "screen") val screen: String,
    @Json(name = "timestamp") val timeStamp: Long,
    @Json(name = "checksum") val checksum: String
)
