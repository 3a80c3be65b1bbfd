/*
 * Canvas size that defaults to a 16:9, 1920 by 1080 frame; copySize returns a data-class copy.
 */
package app.timeline

data class Youtube(
    override val ratio: String = "16:9",
    override val width: Int = 1920,
    override val height: Int = 1080,
    override val name: String = "Youtube"
) : CanvasSize() {

    override fun copySize(): CanvasSize = copy()
}
