/*
 * Serializable pair of a topic string and an isEnhanceScript flag.
 */
package com.lanrovo.feature.mivovia.navigation

import kotlinx.serialization.Serializable

@Serializable
data class MivoViaRoute(
    val topic: String,
    val isEnhanceScript: Boolean
)
