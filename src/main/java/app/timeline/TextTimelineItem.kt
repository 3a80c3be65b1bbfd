/*
 * Text layer on the timeline holding its text, style, span in microseconds, placement, stacking
 * index, opacity and motion. Layer's generic start, end, dimensions and layerIndex map onto these
 * fields.
 */
package app.timeline

data class TextTimelineItem(
    val text: String,
    val style: TextStyle,
    var startUs: Long,
    var endUs: Long,
    override val id: Int,
    override var width: Int,
    override var height: Int,
    override val position: Position,
    val zIndex: Int,
    override var opacity: Float,
    val motion: OverlayMotion
) : Layer {
    override val dimensions: OverlayMotion get() = motion
    override var start: Long get() = startUs
        set(y) {
            this.startUs = y
        }
    override var end: Long get() = endUs
        set(l) {
            this.endUs = l
        }
    override val layerIndex: Int get() = zIndex
    /**
     * The data class copy is shallow, so the new layer shares position, style and motion with this
     * one.
     */
    override fun withLayerIndex(i: Int): Layer = this.copy(zIndex = i)

    /**
     * Stores the integer as it is, so 1 becomes 1.0f and 100 becomes 100.0f.
     */
    fun setOpacity(i: Int) {
        this.opacity = i.toFloat()
    }

    fun setRotation(i: Int) {
        this.position.rotation = i.toFloat()
    }

    fun setScale(f: Float) {
        this.position.scale = f
    }

    /**
     * Unlike copy, gives the clone its own style and position and rebuilds motion from each of its
     * three motion types.
     */
    public override fun clone() = TextTimelineItem(
        this.text, this.style.copy(), this.startUs, this.endUs, this.id, this.width, this.height, this.position.copy(), this.zIndex, this.opacity, motion = OverlayMotion(
            MotionItem.copyOf(motion.inMotionType),
            MotionItem.copyOf(motion.outMotionType),
            MotionItem.copyOf(motion.loopMotionType)
        )
    )
    override fun compareTo(other: TimedItem): Int = this.compareByStart(other)
}
