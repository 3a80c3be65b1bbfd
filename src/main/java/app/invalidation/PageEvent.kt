package app.invalidation

import app.dispatch2.MviEvent

/**
 * An event of an MVI screen, under the name its events and reducers use here.
 */
interface PageEvent : MviEvent
