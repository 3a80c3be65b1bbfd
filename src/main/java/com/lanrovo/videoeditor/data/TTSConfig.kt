/*
 * Groups a Characters range, a Speed range and a list of Voice entries for JSON mapping.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSConfig constructor(
    val characters:Characters,
    val speed:Speed,
    val voices:List<Voice>
)
