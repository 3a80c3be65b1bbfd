package app.dispatch2

/**
 * The state of an MVI screen: what its view model holds and its reducer (CommandHandler) turns into
 * the next state.
 */
interface UiState
