/*
 * Serializable navigation route whose only argument is a JalroBexMode value.
 */
package com.lanrovo.feature.jalrobex.navigation

import com.lanrovo.feature.jalrobex.JalroBexMode
import kotlinx.serialization.Serializable

@Serializable
data class JalroBexRoute(
    val mode: JalroBexMode
)
