/*
 * Wraps a list of TTSDoneRequest items as one JSON object under sounds.
 */
package com.lanrovo.videoeditor.data.api

import com.lanrovo.videoeditor.data.TTSDoneRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSUploadRequestWrapper(
    val sounds: List<TTSDoneRequest>
)
