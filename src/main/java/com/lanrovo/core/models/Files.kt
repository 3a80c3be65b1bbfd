package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Files(
	@Json(name = "progressive")
    val progressive: List<Progressive>
)
