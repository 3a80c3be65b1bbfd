package app.viewmodel2

/**
 * [CreationExtras] that starts with a copy of the given extras and reads values by [Key].
 */
class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {

    /**
     * Copies the entries once, so later changes to initialExtras are not seen here.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns null both for an absent key and a stored null.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: Key<T>): T? = extras[key] as T?
}
