/*
 * Holds one voice entry of eight text and numeric fields plus isPlaying, which is false unless a
 * caller passes it.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Voice(
    val displayName:String,
    val gender:String,
    val id:Int,
    val langName:String,
    val language:String,
    val sample:String,
    val voiceName:String,
    val flagPNG:String,
    val isPlaying:Boolean=false,
)
