/*
 * Holds the url and title of a finished TTS request; Moshi generates its JSON adapter.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSDoneRequest(
    val url: String,
    val title: String
)
