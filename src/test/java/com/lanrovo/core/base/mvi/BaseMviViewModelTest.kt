package com.lanrovo.core.base.mvi

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.OnOpenPreview
import app.navigation.actions.OpenPreview
import app.navigation5.ScreenViewModel
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The MVI rules every screen's view model rests on (here the navigation suite's state, events and
 * effects): an event goes through the view model's reducer, whose next state becomes the state and
 * whose effect reaches the effects once; an effect sent within 300 ms of the previous one is dropped.
 */
class BaseMviViewModelTest {
    private val start = NavigationSuiteScreenState(TopLevelDestination.entries, TopLevelDestination.HOME, false)

    /** The reducer a view model is given: here it moves to MY_VIDEOS and asks to open the preview. */
    private val reducer = object : CommandHandler {
        override fun handle(uiState: UiState): Any = uiState as NavigationSuiteScreenState

        override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
            Pair((uiState as NavigationSuiteScreenState).copy(initialPage = TopLevelDestination.MY_VIDEOS), OpenPreview((mviEvent as OnOpenPreview).url))
    }

    @Test
    fun anEventBecomesTheNextStateAndOneEffect() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val viewModel = ScreenViewModel(start, reducer) as BaseMviViewModel<UiState, MviEvent, OpenPreview>
        viewModel.handleEvent(OnOpenPreview("https://video.example/a.mp4"))
        assertEquals(TopLevelDestination.MY_VIDEOS, (viewModel.state.value as NavigationSuiteScreenState).initialPage)
        assertEquals(OpenPreview("https://video.example/a.mp4"), withTimeout(1000) { viewModel.effectFlow.first() })

        // A second effect right after the first is dropped; the state still moves on.
        viewModel.handleEvent(OnOpenPreview("https://video.example/b.mp4"))
        assertNull(withTimeoutOrNull(200) { viewModel.effectFlow.first() })
    }
}
