package app.viewmodel2

/**
 * Typed map of extra values handed to a ViewModel factory; values are read by their [Key].
 */
sealed class CreationExtras {

    /**
     * Keys hold their value type, so get casts without checking.
     */
    @Suppress("UNCHECKED_CAST")
    internal val extras = mutableMapOf<Key<*>, Any?>()
    abstract operator fun <T> get(key: Key<T>): T?

    override fun equals(other: Any?): Boolean {
        // Compares only the stored entries, so different subclasses with the same entries are
        // equal.
        return if (other is CreationExtras) {
            extras == other.extras
        } else false
    }

    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
