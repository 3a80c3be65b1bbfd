/*
 * Holds where an image sits (rotation, scale, flip and offset from centre) and turns it into
 * rendering values. toClipX and toClipY map pixel offsets into the -1..1 clip range. getTexCoords
 * refills one shared array for the current flip and returns that same array.
 */
package app.timeline

data class Position(
    var rotation: Float = 0f,
    var scale: Float = 1f,
    var flip: FlipMode = FlipMode.NONE,
    var marginLeftFromCenter: Float = Float.MAX_VALUE,
    var marginTopFromCenter: Float = 0f,
) {
    /**
     * Worked example: an offset of 540 in a width of 1080 gives 540/1080*2-1 = 0.
     */
    fun toClipX(imageWidth: Int): Float = marginLeftFromCenter / imageWidth * 2 - 1
    /**
     * Y is inverted, so an offset of 0 maps to 1.
     */
    fun toClipY(imageHeight: Int): Float = 1 - marginTopFromCenter / imageHeight * 2

    // Reused buffer of quad texture coordinates, rewritten for the current flip mode
    private val texCoords = floatArrayOf(
        0f, 1f,
        1f, 1f,
        0f, 0f,
        1f, 0f,
    )

    companion object {
        // Builds a new instance, so the copy gets its own texCoords buffer.
        fun copy(p: Position): Position = Position(p.rotation, p.scale, p.flip, p.marginLeftFromCenter, p.marginTopFromCenter)
    }

    fun copyFrom(p: Position) {
        scale = p.scale
        marginLeftFromCenter = p.marginLeftFromCenter
        marginTopFromCenter = p.marginTopFromCenter
        rotation = p.rotation
        flip = p.flip
    }

    /**
     * H swaps the u values of each pair, V swaps the v values, and HV swaps both. Callers must use
     * or copy the result before the next call.
     */
    fun getTexCoords(): FloatArray {
        when (flip) {
            FlipMode.NONE -> {
                texCoords[0] = 0f; texCoords[1] = 1f
                texCoords[2] = 1f; texCoords[3] = 1f
                texCoords[4] = 0f; texCoords[5] = 0f
                texCoords[6] = 1f; texCoords[7] = 0f
            }
            FlipMode.H -> {
                texCoords[0] = 1f; texCoords[1] = 1f
                texCoords[2] = 0f; texCoords[3] = 1f
                texCoords[4] = 1f; texCoords[5] = 0f
                texCoords[6] = 0f; texCoords[7] = 0f
            }
            FlipMode.V -> {
                texCoords[0] = 0f; texCoords[1] = 0f
                texCoords[2] = 1f; texCoords[3] = 0f
                texCoords[4] = 0f; texCoords[5] = 1f
                texCoords[6] = 1f; texCoords[7] = 1f
            }
            FlipMode.HV -> {
                texCoords[0] = 1f; texCoords[1] = 0f
                texCoords[2] = 0f; texCoords[3] = 0f
                texCoords[4] = 1f; texCoords[5] = 1f
                texCoords[6] = 0f; texCoords[7] = 1f
            }
        }
        return texCoords
    }
}
