/*
 * Request body listing the queue ids of render scenes to cancel.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRenderScenesData(
	@Json(name = "queueIds")
    val queueIds: List<Long>
)
