package app.viewmodel7

class MutableCreationExtras : CreationExtras {

    /**
     * Creates [MutableCreationExtras] with initial elements specified by another [CreationExtras].
     *
     * @param initialExtras another [CreationExtras] as source of initial elements whose elements
     * are copied into the new object.
     */
    constructor(initialExtras: CreationExtras): super() {
        // Copies the entries into this object's own map, so later puts here do not change
        // initialExtras.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Creates empty [MutableCreationExtras]
     */
    constructor(): this(ExoPlayerState)

    override fun <T> get(key: Key<T>): T? {
        // An absent key gives null; the cast to T is unchecked, so a wrongly typed value fails
        // only where it is used.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as? T
    }
}
