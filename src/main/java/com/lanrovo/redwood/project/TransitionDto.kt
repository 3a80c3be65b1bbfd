/*
 * Holds one transition between two media items, referenced by their ids, spanning start to end and
 * carrying a name.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName

@JsonClass(generateAdapter = true)
data class TransitionDto(
    @SerialName("id") val id: Int,
    @SerialName("fromMediaItemId") val fromMediaItemId: Int,
    @SerialName("toMediaItemId") val toMediaItemId: Int,
    @SerialName("start") val start: Long,
    @SerialName("end") val end: Long,
    @SerialName("name") val name: String,
)
