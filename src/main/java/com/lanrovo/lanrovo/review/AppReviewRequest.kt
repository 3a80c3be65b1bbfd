/*
 * Records a review request with an app version code, a timestamp and a nullable result.
 */
package com.lanrovo.lanrovo.review

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppReviewRequest(
    val appVersionCode: Int = 0,
    val requestDateTimeStamp: Long = 7L,
    val result: Int?
)
