/*
 * Keys a favorite frame by its aspect ratio, with a readable toString.
 */
package app.favorites.frame

import aspect.AspectRatio

data class FrameKey(val frameType: AspectRatio) : FavoriteKey {
    override fun toString(): String = "Frame(frameType=$frameType)"
}
