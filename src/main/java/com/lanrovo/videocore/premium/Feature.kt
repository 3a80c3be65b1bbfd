/*
 * Pairs a feature name with a credits count; both are required in JSON.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    val feature: String,
    val credits: Int
)
