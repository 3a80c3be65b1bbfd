package com.quararo.lanrovo.templatesseeall.navigation

import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.collect.TemplatesCategoryListScreen
import app.templates.ui.TemplatesScreen
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import mode.TemplatesMode

/**
 * The templates' own graph (app/projects/NavGraphBuilderLambda kind 1, with what
 * app/ui4/UiHelpers.templatesRoute hands it): a category's list, whose tapped template opens its
 * details over the list, and [onBackAction] leaves; a template's details, the vertical pager over
 * the list they were opened from (app/templates/ui/TemplatesScreen), whose pages' "use" hands the
 * template, the version picked and the paywall's analytics data to [createTemplateProject].
 */
fun NavGraphBuilder.templatesSeeAllGraph(
    templatesMode: TemplatesMode,
    navController: NavHostController,
    onBackAction: () -> Unit,
    createTemplateProject: (Any?, Any?, Any?) -> Unit,
    openSignInPage: () -> Unit,
) {
    composable<TemplatesCategoryListScreenRoute> {
        TemplatesCategoryListScreen(
            onTemplateClick = { source, parentScopeName, templateId ->
                navController.navigate(TemplatesDetailScreenRoute(source as TemplateDetailScreenSource, parentScopeName as String, templateId as Long?))
            },
            closeScreen = onBackAction,
        )
    }
    composable<TemplatesDetailScreenRoute> {
        TemplatesScreen(
            createTemplateProject = createTemplateProject,
            templatesMode = templatesMode,
            onBackAction = {
                if (navController.previousBackStackEntry?.destination?.hasRoute<TemplatesCategoryListScreenRoute>() == true) {
                    navController.popBackStack()
                } else {
                    onBackAction()
                }
            },
            openSignInPage = openSignInPage,
        )
    }
}
