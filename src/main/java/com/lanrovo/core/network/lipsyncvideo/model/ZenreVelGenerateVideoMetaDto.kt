/*
 * Serializable metadata holding one non-null origin string, nested as the video request body's
 * meta.
 */
package com.lanrovo.core.network.lipsyncvideo.model

import kotlinx.serialization.Serializable

@Serializable internal data class ZenreVelGenerateVideoMetaDto(val origin: String)
