package app.fontscale

import app.math.interpolate

/**
 * A [FontScaleConversion] that interpolates between [fromSpValues], mapping
 * them to the associated [toDpValues].
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : FontScaleConversion {
    /**
     * Both directions interpolate over paired entries, so each sp value needs a dp partner; an
     * empty table would leave nothing to interpolate from.
     */
    init {
        require(
            fromSpValues.size == toDpValues.size &&
                    fromSpValues.isNotEmpty(),
        ) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Maps a value in sp to a value in dp.
     *
     * @param nonLinearSp The value in sp to map to dp.
     * @return The value in dp mapped from [nonLinearSp].
     */
    override fun toDp(nonLinearSp: Float): Float {
        return interpolate(nonLinearSp, xs = fromSpValues, ys = toDpValues)
    }

    /**
     * Maps a value in dp to a value in sp.
     *
     * @param dp The value in dp to map to sp.
     * @return The value in sp mapped from [dp].
     */
    override fun toSp(dp: Float): Float {
        // The same pairs are read the other way round, with dp as the input axis.
        return interpolate(dp, xs = toDpValues, ys = fromSpValues)
    }

    /**
     * Arrays compare by identity, so equality uses content: two converters built from equal tables
     * are equal. hashCode below matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return this.fromSpValues.contentEquals(other.fromSpValues) &&
                this.toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}, " +
                "toDpValues=${toDpValues.contentToString()}}"
    }
}
