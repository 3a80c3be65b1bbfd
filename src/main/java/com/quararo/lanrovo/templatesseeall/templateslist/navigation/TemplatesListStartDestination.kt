/*
 * Sealed choice of the screen the templates list opens on. Each case wraps that screen's
 * serializable route.
 */
package com.quararo.lanrovo.templatesseeall.templateslist.navigation

import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.quararo.lanrovo.templatesseeall.navigation.BaseTemplatesRoute
import kotlinx.serialization.Serializable

@Serializable
internal sealed class TemplatesListStartDestination {

    /**
     * Each case narrows route to its own route type, so code can read route as a
     * BaseTemplatesRoute without checking the case.
     */
    abstract val route: BaseTemplatesRoute

    @Serializable
    data class Detail(override val route: TemplatesDetailScreenRoute) :
        TemplatesListStartDestination()

    @Serializable
    data class CategoryList(override val route: TemplatesCategoryListScreenRoute) :
        TemplatesListStartDestination()
}
