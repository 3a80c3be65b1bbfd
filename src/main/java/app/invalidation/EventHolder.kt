package app.invalidation

import app.dispatch2.MviEffect

/**
 * A one-time effect of an MVI screen, under the name its effects use here.
 */
interface EventHolder : MviEffect
