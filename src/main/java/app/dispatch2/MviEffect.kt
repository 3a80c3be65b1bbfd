package app.dispatch2

/**
 * A one-time effect of an MVI view model (navigation, a message), delivered once to its collector.
 */
interface MviEffect
