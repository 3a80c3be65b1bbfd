package com.quararo.lanrovo.templatesseeall.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.collect.TemplatesCategoryListScreen
import app.model.TemplateModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import org.koin.androidx.compose.koinViewModel
import templates.TemplatesDetailViewModel

/**
 * The templates' own graph (app/projects/NavGraphBuilderLambda kind 1): a category's list, whose
 * tapped template opens its details over the list, and [onBackAction] leaves; a template's details
 * over the list they were opened from. The details' pager (app/templates/ui/TemplatesScreen) is not
 * in the build yet: the details show the template their view model holds as the current one.
 */
fun NavGraphBuilder.templatesSeeAllGraph(navController: NavHostController, onBackAction: () -> Unit) {
    composable<TemplatesCategoryListScreenRoute> {
        TemplatesCategoryListScreen(
            onTemplateClick = { source, parentScopeName, templateId ->
                navController.navigate(TemplatesDetailScreenRoute(source as TemplateDetailScreenSource, parentScopeName as String, templateId as Long?))
            },
            closeScreen = onBackAction,
        )
    }
    composable<TemplatesDetailScreenRoute> { TemplateDetails() }
}

@Composable
private fun TemplateDetails(model: TemplatesDetailViewModel = koinViewModel()) {
    val state = model.state.collectAsState().value
    val template = state.templatesListState.items.firstOrNull { (it as TemplateModel).id.value == state.initialTemplateId } as TemplateModel?
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(template?.title.orEmpty())
    }
}
