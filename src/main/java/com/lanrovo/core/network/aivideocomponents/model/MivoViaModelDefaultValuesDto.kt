/*
 * Serializable model defaults, with duration and quality both required as integers.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
data class MivoViaModelDefaultValuesDto(
    val duration: Int,
    val quality: Int
) {
    companion object
}
