package app.invalidation

/**
 * An event sent to an MVI view model, which its reducer turns into the next state and an effect.
 */
interface PageEvent
