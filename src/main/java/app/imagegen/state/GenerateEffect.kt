package app.imagegen.state

import app.dispatch2.MviEffect

/**
 * A one-time effect of the text-to-image generator (missing from the tree; written from its kinds in
 * this package and its reducers' results).
 */
abstract class GenerateEffect : MviEffect
