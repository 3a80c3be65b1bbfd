/*
 * Holds optional limits for reference videos: a maximum count, a minimum and maximum length in
 * seconds, and a minimum and maximum pixel area. Nothing here enforces these bounds or checks that
 * a minimum lies below its maximum. Equality compares all five values.
 */
package ai.generation

class VideoReferenceConfig(
    val maxCount: Int?,
    val minLengthSeconds: Int?,
    val maxLengthSeconds: Int?,
    val minPixelArea: Int?,
    val maxPixelArea:  Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoReferenceConfig) return false

        if (maxCount != other.maxCount) return false
        if (minLengthSeconds != other.minLengthSeconds) return false
        if (maxLengthSeconds != other.maxLengthSeconds) return false
        if (minPixelArea != other.minPixelArea) return false
        if (maxPixelArea != other.maxPixelArea) return false

        return true
    }

    /**
     * Starts from maxCount, or 0 when it is null, and each null field adds 0, so a config with
     * every value null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = maxCount?.hashCode() ?: 0
        result = 31 * result + (minLengthSeconds?.hashCode() ?: 0)
        result = 31 * result + (maxLengthSeconds?.hashCode() ?: 0)
        result = 31 * result + (minPixelArea?.hashCode() ?: 0)
        result = 31 * result + (maxPixelArea?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoReferenceConfig(" +
                "maxCount=$maxCount, " +
                "minLengthSeconds=$minLengthSeconds, " +
                "maxLengthSeconds=$maxLengthSeconds, " +
                "minPixelArea=$minPixelArea, " +
                "maxPixelArea=$maxPixelArea)"
    }
}
