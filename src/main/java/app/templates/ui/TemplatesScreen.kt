/*
 * Builds the full-screen template browser. TemplatesScreen reads state and effects from the view
 * model and forwards its callbacks to TemplatesPager. TemplatesPager lays out an endless vertical
 * pager of TemplatePageItem pages under a back button. Pages share one player pool and a
 * remembered current-page index. Leaving the opening page gives a haptic tick and marks the swipe
 * tutorial as shown.
 */
package app.templates.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import app.model.TemplateModel
import templates.TemplatesDetailState
import templates.TemplatesDetailViewModel
import app.effects.HandleSideEffect as ObserveEffects
import app.model.DurationModel
import app.paywall.analytics.PaywallAnalyticsData
import icons.BackIcon
import mode.TemplatesMode
import mvi.collectStateValue
import org.koin.androidx.compose.koinViewModel
import pager.EndlessVerticalPager
import playback.rememberExoPlayerPool
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.systemBarsPadding

@Composable
fun TemplatesScreen(
    model: TemplatesDetailViewModel = koinViewModel(),
    createTemplateProject: (TemplateModel, DurationModel?, PaywallAnalyticsData) -> Unit,
    templatesMode: TemplatesMode,
    onBackAction: () -> Unit,
    openSignInPage: () -> Unit,
) {
    val state: TemplatesDetailState = collectStateValue(model.state)

    // The handler ignores which effect arrived and calls onBackAction every time it runs.
    ObserveEffects(model.effectFlow) { onBackAction() }

    TemplatesPager(
        state = state,
        templatesMode = templatesMode,
        onBackAction = onBackAction,
        onFavorite = { model.onFavorite(it) },
        createTemplateProject = createTemplateProject,
        onToggleFavorite = model::toggleFavorite,
        openSignInPage = openSignInPage,
        setSwipeTutorialShown = model::setSwipeTutorialShown,
    )
}

@Composable
fun TemplatesPager(
    state: TemplatesDetailState,
    templatesMode: TemplatesMode,
    onBackAction: () -> Unit,
    onFavorite: (TemplateModel) -> Unit,
    createTemplateProject: (TemplateModel, DurationModel?, PaywallAnalyticsData) -> Unit,
    onToggleFavorite: (TemplateModel) -> Unit,
    openSignInPage: () -> Unit,
    setSwipeTutorialShown: () -> Unit,
) {
    // One pool, built with the argument 7, is handed to every page.
    val playerProvider = rememberExoPlayerPool(7)
    val hapticFeedback = LocalHapticFeedback.current

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The cast throws if the list holds any item that is not a TemplateModel.
        val templates = state.templatesListState.items.map { it as TemplateModel }

        if (templates.isNotEmpty()) {
            // Every page reads this shared index to decide whether it is visible; the page-change
            // callback below writes to it.
            val currentIndex = remember { mutableIntStateOf(0) }
            // Position of the template the screen was opened with, -1 when it is not in the list
            val selectedIndex = remember {
                // Computed only once, because remember has no keys, so later changes to the list
                // or to the initial id do not move it.
                templates.indexOfFirst { it.id.value == state.initialTemplateId }
            }

            // A template that is not found falls back to the first page: for example,
            // selectedIndex -1 makes the pager start at 0.
            EndlessVerticalPager(
                null,
                state.isLoading,
                templates,
                if (selectedIndex < 0) 0 else selectedIndex,
                { template, pageIndex ->
                    TemplatePageItem(
                        playerProvider = playerProvider,
                        templatesMode = templatesMode,
                        createTemplateProject = createTemplateProject,
                        onToggleFavorite = onToggleFavorite,
                        openSignInPage = openSignInPage,
                        templates = templates,
                        state = state,
                        selectedIndex = selectedIndex,
                        currentIndex = currentIndex,
                        template = template,
                        pageIndex = pageIndex,
                    )
                },
                { page ->
                    currentIndex.intValue = page
                    // Example: when the screen opens on index 2, settling on page 2 does nothing,
                    // while page 3 gives a haptic tick and marks the tutorial shown; with -1 the
                    // comparison uses 0.
                    if (page != selectedIndex.coerceAtLeast(0)) {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        setSwipeTutorialShown()
                    }
                },
                onFavorite,
            )
        }

        // Because it is drawn after the pager inside the same Box, the button sits on top of the
        // pages, and it is padded clear of the system bars.
        IconButton(
            onClick = { onBackAction() },
            modifier = Modifier.align(Alignment.TopStart).systemBarsPadding(),
        ) {
            BackIcon()
        }
    }
}
