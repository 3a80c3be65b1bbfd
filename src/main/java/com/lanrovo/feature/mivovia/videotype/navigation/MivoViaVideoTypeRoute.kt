package com.lanrovo.feature.mivovia.videotype.navigation

import kotlinx.serialization.Serializable

/**
 * Same fields as MivoViaRoute; serializable so both values travel as route arguments.
 */
@Serializable
data class MivoViaVideoTypeRoute(
    val topic: String,
    val isEnhanceScript: Boolean
)
