/*
 * Describes a transitionType transition from fromClip to toClip over duration.
 */
package app.timeline

import app.transition.TransitionType

class TransitionInstruction(
    val fromClip: Int,
    val toClip: Int,
    val duration: Double,
    val transitionType: TransitionType,
)
