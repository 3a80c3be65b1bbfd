/*
 * Account profile model for Moshi code generation. Only firstName and lastName are nullable, and
 * they default to empty strings when their keys are absent. Every other property has no default,
 * so its key must be present in the JSON. The avatar is read as a nested object.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeData(
	@Json(name = "email")
    val email: String,
	@Json(name = "firstName")
    val firstName: String? = "",
	@Json(name = "lastName")
    val lastName: String? = "",
	@Json(name = "hdMax")
    val hdMax: Int,
	@Json(name = "logoLimit")
    val logoLimit: Int,
	@Json(name = "minuteLimit")
    val minuteLimit: Int,
	@Json(name = "notifications")
    val notifications: Notifications,
	@Json(name = "privacy")
    val privacy: String,
	@Json(name = "publicShare")
    val publicShare: Boolean,
	@Json(name="uploadMaxFileSize")
	val uploadMaxFileSize: Int,
	@Json(name = "visualizerMinuteLimit")
	val visualizerMinuteLimit: Int,
	@Json(name = "videoPreviewQuality")
	val videoPreviewQuality: Int,
	@Json(name = "avatar")
	val avatar: Avatar,

)
