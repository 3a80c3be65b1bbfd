package com.lanrovo.redwood.project

import serial.Json
import serial.JsonClass

/**
 * Both fields are required, but empty strings are still accepted.
 */
@JsonClass(generateAdapter = true)
public data class OverlaySourceDto (
    @Json(name = "type")val type:String,
    @Json(name = "url")val url:String
)
