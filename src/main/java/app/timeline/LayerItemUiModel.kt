/*
 * Holds one layer item of the timeline for display, with hand-written equality, hashing and text
 * form in place of the data-class ones.
 */
package app.timeline

import kotlin.time.Duration

data class LayerItemUiModel(
    val id: Int,
    val type: LayerContent,
    val content: PlayerMarker,
    val minimumDuration: Duration,
    val maximumDuration: Duration,
    var start: Duration,
    var end: Duration,
    val zIndex: Int,
    val track: TrackTime?,
    val audioData: List<Any?>
) {

    /**
     * Mixes only the fields that equals checks in full, leaving out type and audioData, so items
     * that are equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + content.hashCode()
        result = 31 * result + minimumDuration.hashCode()
        result = 31 * result + maximumDuration.hashCode()
        // start and end are var, so moving an item changes its hash while it sits in a hashed set
        // or map.
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + zIndex
        result = 31 * result + (track?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }
            // Also rejects null, since other?.javaClass is then null and never matches.
            javaClass != other?.javaClass -> {
                return false
            }
            else -> {
                // audioData is compared by size only and type by its class only
                other as LayerItemUiModel

                if (id != other.id) return false
                if (content != other.content) return false
                if (minimumDuration != other.minimumDuration) return false
                if (maximumDuration != other.maximumDuration) return false
                if (start != other.start) return false
                if (end != other.end) return false
                if (zIndex != other.zIndex) return false
                if (track != other.track) return false
                if (audioData.size != other.audioData.size) return false
                if (type::class.java != other.type::class.java) return false
                return true
            }
        }
    }

    /**
     * Unlike equals, prints the whole audioData list and the type itself.
     */
    override fun toString(): String {
        return "LayerItemUiModel(id=$id, type=$type, content=$content, minimumDuration=$minimumDuration, maximumDuration=$maximumDuration, " +
                "start=$start, end=$end, zIndex=$zIndex, track=$track, audioData=$audioData)"
    }
}
