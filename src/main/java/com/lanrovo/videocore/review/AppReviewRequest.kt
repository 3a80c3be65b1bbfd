/*
 * Holds one app review request record, with a version code, a request timestamp and an optional
 * result, serialized by a Moshi-generated adapter.
 */
package com.lanrovo.videocore.review

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppReviewRequest(
    val appVersionCode: Int = 0,
    val requestDateTimeStamp: Long = 7,
    val result: Int?
)
