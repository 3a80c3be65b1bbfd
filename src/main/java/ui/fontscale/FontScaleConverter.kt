package ui.fontscale

import app.voice.Interpolation

/**
 * Converts between sp and dp using two lookup tables, where fromSpValues[i] pairs with
 * toDpValues[i]. The same pairs serve both directions, with the roles of the arrays swapped.
 */
class FontScaleConverter(
    @JvmField val fromSpValues: FloatArray,
    @JvmField val toDpValues: FloatArray
) : FontScaling {

    init {
        // If arrays aren't the same size or are empty, throw an exception.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    // Maps a dp value to sp using the known value pairs.
    override fun convertDpToSp(dp: Float): Float = Interpolation.interpolate(dp, toDpValues, fromSpValues)

    // Maps an sp value to dp using the known value pairs.
    override fun convertSpToDp(sp: Float): Float =
        Interpolation.interpolate(sp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        // Equality compares array contents, not references, so converters built from equal tables
        // are equal. hashCode combines the same two content hashes to stay consistent.
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}}"
    }
}
