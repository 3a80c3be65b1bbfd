/*
 * Canvas size with caller-given ratio, dimensions and name; copySize returns a data-class copy.
 */
package app.timeline

data class Tiktok(
    override val ratio: String,
    override val width: Int,
    override val height: Int,
    override val name: String
) : CanvasSize() {

    override fun copySize(): CanvasSize = copy()
}
