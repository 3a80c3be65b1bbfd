/*
 * Carries one preset decoded from JSON: eleven required String, Int and Boolean fields, plus two
 * Boolean flags that default to false.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter has Moshi generate the adapter. A missing isPremium or hasPremiumScreens key
 * yields false, while any other missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PresetData(
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "description") val description: String,
    @Json(name = "id") val id: Int,
    @Json(name = "order") val order: Int,
    @Json(name = "projectId") val projectId: Int,
    @Json(name = "public") val `public`: Boolean,
    @Json(name = "templateId") val templateId: Int,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "title") val title: String,
    @Json(name = "updatedAt") val updatedAt: String,
    @Json(name = "videoUrl") val videoUrl: String,
    @Json(name = "isPremium") val isPremium: Boolean = false,
    @Json(name = "hasPremiumScreens") val hasPremiumScreens: Boolean = false
)
