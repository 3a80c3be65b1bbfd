package app.invalidation

import app.dispatch2.UiState

/**
 * The state of an MVI screen, under the name its states and reducers use here.
 */
interface PageState : UiState
