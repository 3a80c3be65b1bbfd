/*
 * Holds one item placed on a timeline layer (its content, allowed duration range, current start
 * and end, stacking order, optional track and audio entries) and gives it custom equality, hashing
 * and text output.
 */
package app.timeline

import kotlin.time.Duration

data class LayerItem(
    val id: Int,
    val type: LayerType,
    val content: Content,
    val minimumDuration: Duration,
    val maximumDuration: Duration,
    var start: Duration,
    var end: Duration,
    val zIndex: Int,
    val track: Track?,
    val audioData: List<AudioData?>,
) {

    // Audio data is compared by size only and the type by its class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LayerItem
        if (id != other.id) return false
        if (content != other.content) return false
        if (minimumDuration != other.minimumDuration) return false
        if (maximumDuration != other.maximumDuration) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (zIndex != other.zIndex) return false
        if (track != other.track) return false
        if (audioData.size != other.audioData.size) return false
        // Items whose type objects share a class count as equal here, even when those type objects
        // are not equal themselves.
        if (type.javaClass != other.type.javaClass) return false
        return true
    }

    /**
     * Type and audioData are left out; equals compares them only loosely, so equal items still
     * share a hash. Start and end are included, so changing them after storing the item in a hash
     * set or map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + content.hashCode()
        result = 31 * result + minimumDuration.hashCode()
        result = 31 * result + maximumDuration.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + zIndex
        result = 31 * result + (track?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LayerItemUiModel(id=$id, type=$type, content=$content, minimumDuration=$minimumDuration, " +
                "maximumDuration=$maximumDuration, start=$start, end=$end, zIndex=$zIndex, track=$track, " +
                "audioData=$audioData)"
    }
}
