/*
 * Holds the five inputs of a shadow as mutable properties, with data-class equality and hashCode
 * over all five.
 */
package ui.shadow

import geometry.PackedSize
import graphics.ShadowShape
import layout.Direction

data class ShadowKey(
    var shape: ShadowShape,
    var size: PackedSize,
    var layoutDirection: Direction,
    var density: Float,
    var shadow: Shadow?,
)
