package app.viewmodel7

abstract class CreationExtras internal constructor() {
    /**
     * Equality, hashing and printing use only these entries, so instances of different subclasses
     * with the same entries compare equal.
     */
    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns the element associated with [key].
     *
     * @see [Key]
     *
     * @return element from [CreationExtras] corresponding to [key]
     */
    abstract operator fun <T> get(key: Key<T>): T?

    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
