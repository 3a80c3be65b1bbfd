package app.timeline

import app.transition.TransitionType

/**
 * Transition parameters
 */
class TransitionParams(
    val startFrame: Int,
    val endFrame: Int,
    val duration: Double,
    val transitionType: TransitionType
)
