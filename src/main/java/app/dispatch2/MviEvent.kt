package app.dispatch2

import app.invalidation.PageEvent

/**
 * An event of an MVI screen, under the name its events use here.
 */
interface MviEvent : PageEvent
