/*
 * Holds a LUT id, path and intensity, with equals and hashCode over all three fields; clone and
 * the companion copy both return a field-for-field copy that equals the source.
 */
package app.timeline

data class LutData(val id: String, val intensity: Float, val lutPath: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LutData) {
            return this.id == other.id &&
                    this.intensity.compareTo(other.intensity) == 0 &&
                    this.lutPath == other.lutPath
        }
        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + intensity.hashCode()
        result = 31 * result + lutPath.hashCode()
        return result
    }

    fun clone(): LutData = copy()

    companion object {
        // Lets callers copy a LutData without calling a method on it; gives the same result as
        // clone.
        fun copy(lutData: LutData): LutData = lutData.copy()
    }
}
