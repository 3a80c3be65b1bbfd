package com.lanrovo.videocore.premium

import serial.Json
import serial.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Video(
    @Json(name = "720")
    val hd720: PriceAndId,
    @Json(name = "1080")
    val hd1080: PriceAndId
)
