/*
 * Shows templates as a full-screen vertical pager with a back button on top. TemplatesScreen reads
 * state and one-off effects from the view model and passes the state to the stateless
 * TemplatesContent, along with callbacks that lead back to the view model. TemplatesContent keeps
 * the index of the settled page and uses it to decide which pages are active. It also hands each
 * page a player from a shared pool and feeds the pager's paging callbacks back to loading more
 * items and marking the tutorial shown.
 */
package ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import effects.CollectEffects
import mode.TemplatesMode
import app.model.TemplateModel
import org.koin.androidx.compose.koinViewModel
import pager.EndlessVerticalPager
import playback.rememberPlayerPool
import state.collectState
import templatepage.TemplatePage
import tutorial.SwipeTutorial
import viewmodel.TemplatesUiState
import viewmodel.TemplatesViewModel

@Composable
fun TemplatesScreen(
    viewModel: TemplatesViewModel = koinViewModel(),
    createTemplateProject: (TemplateModel, TemplatesMode) -> Unit,
    templatesMode: TemplatesMode,
    onBackAction: () -> Unit,
    openSignInPage: () -> Unit
) {
    val templatesState = collectState(viewModel.state)
    // The handler ignores the effect's value, so any effect the view model emits closes the screen
    // through onBackAction.
    CollectEffects(viewModel.effects) { onBackAction() }
    TemplatesContent(
        uiState = templatesState,
        templatesMode = templatesMode,
        onBackAction = onBackAction,
        onLoadMore = { viewModel.loadMore(it) },
        onToggleFavorite = viewModel::toggleFavorite,
        createTemplateProject = createTemplateProject,
        openSignInPage = openSignInPage,
        onTutorialShown = viewModel::setSwipeTutorialShown,
    )
}

@Composable
fun TemplatesContent(
    uiState: TemplatesUiState,
    templatesMode: TemplatesMode,
    onBackAction: () -> Unit,
    onLoadMore: (Int) -> Unit,
    createTemplateProject: (TemplateModel, TemplatesMode) -> Unit,
    onToggleFavorite: (TemplateModel) -> Unit,
    openSignInPage: () -> Unit,
    onTutorialShown: () -> Unit,
) {
    // One pool of 7 players serves every page and stays across recompositions; each page asks it
    // for a player by its page index.
    val playerPool = rememberPlayerPool(7)
    val haptic = LocalHapticFeedback.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val templates = uiState.templates.items
        // With an empty list the pager is left out, and only the back button is drawn.
        if (templates.isNotEmpty()) {
            // The pager's settle callback is the only thing that changes this index, so it stays 0
            // until a page settles.
            val currentPage = remember { mutableIntStateOf(0) }
            // index of the preselected template, -1 when it is not in the list
            val initialIndex = remember {
                // remember has no keys, so this runs once; later changes to the list or the
                // selected id are ignored. If the selected id sits at position 3, this gives 3; if
                // it is absent, it gives -1, and the pager opens at 0.
                templates.indexOfFirst { it.id == uiState.selectedTemplateId }
            }
            EndlessVerticalPager(
                null,
                uiState.templates.isLoading,
                templates,
                initialIndex.coerceAtLeast(0),
                { template, page ->
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Example: with currentPage 4, pages 4 and 5 are passed as current and
                        // every other page is not.
                        val player = playerPool.playerAt(page)
                        // the current page and the next one are kept active
                        val isCurrent =
                            (page == currentPage.intValue) || (page == currentPage.intValue + 1)

                        TemplatePage(
                            template,
                            templatesMode,
                            createTemplateProject,
                            player,
                            isCurrent,
                            onToggleFavorite,
                            openSignInPage,
                            null,
                        )
                        // The tutorial shows only when there is more than one template. It appears
                        // on the opening page only when the selected id was found; with -1 no page
                        // matches.
                        if (templates.size > 1 && uiState.showSwipeTutorial && page == initialIndex) {
                            SwipeTutorial()
                        }
                    }
                },
                { page ->
                    currentPage.intValue = page
                    // Settling on the opening page is not treated as a swipe. Any other page
                    // gives haptic feedback and marks the tutorial shown.
                    if (page != initialIndex.coerceAtLeast(0)) {
                        // This runs on every settle away from the opening page, not just the
                        // first, so onTutorialShown can be called many times.
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        onTutorialShown()
                    }
                },
                onLoadMore,
            )
        }
        // Declared after the pager inside the Box, so it draws above the pages, held below the
        // status bar.
        IconButton(
            onClick = { onBackAction() },
            modifier = Modifier.align(Alignment.TopStart).statusBarsPadding(),
            content = headerLambda
        )
    }
}

/**
 * A 16dp white back arrow with no content description.
 */
val headerLambda: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        null,
        tint = Color.White,
        modifier = Modifier.size(16.dp)
    )
}

/**
 * The gradient runs from dark gray at the top-left to black. The background comes before the
 * system-bar paddings, so it also fills behind the bars. The caller's modifier is chained last
 * through then.
 */
val emptyStateLambda: @Composable (Modifier) -> Unit = {
    Box(
        Modifier
            .background(
                Brush.linearGradient(
                    colors = listOf(Color.DarkGray, Color.Black),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
            .navigationBarsPadding()
            .statusBarsPadding()
            .fillMaxSize()
            .then(it)
    )
}
