/*
 * Serializable route for the templates list screen; categoryId is null when omitted.
 */
package com.quararo.lanrovo.templatesseeall.templateslist.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class TemplatesListScreenRoute(
    val startDestination: TemplatesListStartDestination,
    val categoryId: Int? = null
)
