package app.dispatch2

import app.invalidation.PageState

/**
 * The state of an MVI screen, under the name its reducers and states use here.
 */
interface UiState : PageState
