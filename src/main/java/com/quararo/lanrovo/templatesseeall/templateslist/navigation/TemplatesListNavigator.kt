/*
 * Opens the templates list screen on one of two start destinations, the category list or a
 * template's detail. Each function builds the inner screen route, wraps it in a start destination
 * and an outer list route, and hands that route to navigateTo on appNavController's nav
 * controller.
 */
package com.quararo.lanrovo.templatesseeall.templateslist.navigation

import appnav.ComposeFunction
import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import app.model.CategoryModelId
import navutils.navigateTo

/**
 * The category id is taken from categoryModel twice, so the inner and outer routes always hold the
 * same value, or both hold null when categoryModel is null.
 */
fun navigateToCategoryList(
    appNavController: ComposeFunction,
    source: TemplateDetailScreenSource,
    categoryModel: CategoryModelId?
) {
    appNavController.navController().navigateTo(
        route = TemplatesListScreenRoute(
            startDestination = TemplatesListStartDestination.CategoryList(
                route = TemplatesCategoryListScreenRoute(
                    source = source,
                    categoryId = categoryModel?.value
                )
            ),
            categoryId = categoryModel?.value
        )
    )
}

/**
 * The template id is non-null here even though the detail route allows null. The outer route's
 * category id still comes from categoryModel.
 */
fun navigateToDetail(
    appNavController: ComposeFunction,
    source: TemplateDetailScreenSource,
    parentScopeName: String,
    templateId: Long,
    categoryModel: CategoryModelId?
) {
    appNavController.navController().navigateTo(
        route = TemplatesListScreenRoute(
            startDestination = TemplatesListStartDestination.Detail(
                route = TemplatesDetailScreenRoute(
                    source = source,
                    parentScopeName = parentScopeName,
                    templateId = templateId
                )
            ),
            categoryId = categoryModel?.value
        )
    )
}
