/*
 * Serializable pair of x and y coordinates; either one decodes as 0.0 when absent.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

@Serializable
data class WelraTroCoordinatesDto(
    val x: Double = 0.0,
    val y: Double = 0.0,
)
