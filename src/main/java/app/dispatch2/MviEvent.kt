package app.dispatch2

/**
 * An event sent to an MVI view model, which its reducer turns into the next state and an effect.
 */
interface MviEvent
