/*
 * Holds one voice entry of seven required fields, read from and written to JSON.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewVoiceDto(
    val id:Int,
    val displayName:String,
    val gender:VoiceGenderEnum,
    val voiceName:String,
    val sample:String,
    val icon:String,
    val langName:String
)
