package app.invalidation

/**
 * The state of an MVI screen: what its view model holds and its reducer turns into the next state.
 */
interface PageState
