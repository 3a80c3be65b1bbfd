/*
 * Wraps one required Files value, read and written under the files key.
 */
package com.lanrovo.core.models

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Request(
    @Json(name = "files")
    val files: Files
)
