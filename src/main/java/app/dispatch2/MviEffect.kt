package app.dispatch2

import app.invalidation.EventHolder

/**
 * A one-time effect of an MVI screen, under the name its effects use here.
 */
interface MviEffect : EventHolder
