/*
 * Serializable route for the category list screen, holding the source it was opened from and a
 * category id that may be null.
 */
package com.quararo.lanrovo.templatesseeall.categorylist.navigation

import com.quararo.lanrovo.templatesseeall.navigation.BaseTemplatesRoute
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import kotlinx.serialization.Serializable

@Serializable
internal data class TemplatesCategoryListScreenRoute(
    val source: TemplateDetailScreenSource,
    val categoryId: Int?
) : BaseTemplatesRoute()
