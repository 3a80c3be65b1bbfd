/*
 * Serializable route for the template detail screen, holding the source, a parent scope name and a
 * template id that may be null.
 */
package com.quararo.lanrovo.templatesseeall.detail.navigation

import com.quararo.lanrovo.templatesseeall.navigation.BaseTemplatesRoute
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import kotlinx.serialization.Serializable

@Serializable
internal data class TemplatesDetailScreenRoute(
    val source: TemplateDetailScreenSource,
    val parentScopeName: String,
    val templateId: Long?
) : BaseTemplatesRoute()
