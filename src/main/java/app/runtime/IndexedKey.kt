/*
 * Key made of an inner ComposeStateHolder and an index: two keys are equal only when both parts
 * match, and hashCode combines the same two fields, so it agrees with equals.
 */
package app.runtime

class IndexedKey(
    val inner: ComposeStateHolder,
    val index: Int
) : ComposeStateHolder() {

    override fun equals(other: Any?): Boolean {
        if (other is IndexedKey &&
            other.inner == inner &&
            other.index == index
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * index + inner.hashCode()
    }
}
