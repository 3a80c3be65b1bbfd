package com.lanrovo.core.models

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRenderScenesData(
	@Json(name = "queueIds")
    val queueIds: List<Long>
)
