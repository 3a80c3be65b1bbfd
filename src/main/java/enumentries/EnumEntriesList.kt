/*
 * Presents an enum array as a read-only random-access list. contains and indexOf look only at the
 * slot at the element's ordinal and succeed only if that slot holds the same object. lastIndexOf
 * returns indexOf's result.
 */
package enumentries

import java.io.Serializable
import java.util.RandomAccess

class EnumEntriesList<E : Enum<E>>(
    val entries: Array<E>
) : AbstractList<E>(), EnumEntryCollection<E>, RandomAccess, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: E): Boolean =
        // Check by identity
        entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): E {
        return entries.getOrElse(index) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // Check by identity
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
