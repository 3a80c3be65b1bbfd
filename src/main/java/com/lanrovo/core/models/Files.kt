/*
 * Holds a required list of Progressive entries read from the progressive key.
 */
package com.lanrovo.core.models

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Files(
	@Json(name = "progressive")
    val progressive: List<Progressive>
)
