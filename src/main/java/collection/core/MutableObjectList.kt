/*
 * Growable array-backed list of nullable objects, where content holds the elements and size counts
 * the leading slots in use. Inserts grow the array through ensureCapacity when needed, shift the
 * tail right with copyInto and then write. Removals shift left and null the freed slots so no
 * stale references remain. asList builds one f0_2 view over this list and caches it for later
 * calls.
 */
package collection.core

import v.f0_2
import java.util.RandomAccess

class MutableObjectList internal constructor(
    @JvmField var content: Array<Any?>,
    @JvmField var size: Int
) : RandomAccess {
    @JvmField
    var cachedListView: f0_2? = null

    fun append(element: Any?) {
        val newSize = this.size + 1
        // Grows only when full, and ensureCapacity at least doubles the array, so repeated appends
        // copy rarely.
        if (content.size < newSize) {
            ensureCapacity(newSize)
        }
        this.content[this.size] = element
        this.size += 1
    }


    fun insertAt(index: Int, element: Any?) {
        val newSize = size + 1
        if (content.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = content
        // This opens a gap by moving slots index to size-1 one place right; e.g. inserting at 1 in
        // [a,b,c] moves b and c to slots 2 and 3. At index == size nothing moves.
        if (index != size) {
            content.copyInto(
                content,
                index + 1,
                index,
                this.size
            )
        }
        content[index] = element
        this.size += 1
    }

    fun insertAllList(index: Int, elements: List<Any?>) {
        if (elements.isEmpty()) return
        val newSize = size + elements.size
        if (content.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = content
        if (index != size) {
            content.copyInto(
                content,
                index + elements.size,
                index,
                this.size
            )
        }
        for (i in elements.indices) {
            content[index + i] = elements[i]
        }
        this.size += elements.size
    }


    fun insertAllFrom(index: Int, elements: MutableObjectList) {
        if (elements.size == 0) return
        val newSize = this.size + elements.size
        if (content.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = content
        if (index != size) {
            content.copyInto(
                content,
                index + elements.size,
                index,
                this.size
            )
        }
        // Only the first elements.size slots of the other list's array are copied, so its spare
        // capacity is ignored.
        elements.content.copyInto(
            content,
            index,
            0,
            elements.size
        )
        this.size += elements.size
    }

    fun insertAllCollection(index: Int, elements: Collection<Any?>): Boolean {
        // Returns false only for an empty collection, and any other input is inserted and returns
        // true.
        if (elements.isEmpty()) return false
        val newSize = size + elements.size
        if (content.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = content
        if (index != size) {
            content.copyInto(
                content,
                index + elements.size,
                index,
                this.size
            )
        }
        elements.forEachIndexed { i, element -> content[index + i] = element }
        this.size += elements.size
        return true
    }

    fun asList(): MutableList<Any?> {
        val cached = cachedListView
        return if (cached != null) {
            cached
        } else {
            val newView = f0_2(1, this)
            cachedListView = newView
            newView
        }
    }

    fun clear() {
        // Only the used prefix is nulled, and the array keeps its capacity.
        content.fill(null, 0, size)
        size = 0
    }

    operator fun contains(element: Any?): Boolean {
        val content = content
        var i = 0
        val n = size
        while (i < n) {
            if (content[i] == element) return true
            i++
        }
        return false
    }

    fun indexOf(element: Any?): Int {
        val content = content
        var i = 0
        val n = size
        while (i < n) {
            if (element == content[i]) {
                return i
            }
            i++
        }
        return -1
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    fun removeAt(index: Int): Any? {
        val content = content
        val old = content[index]
        // Removing the last element needs no shift; otherwise the tail moves left one slot, and
        // the vacated last slot is then nulled.
        if (index != size - 1) {
            content.copyInto(
                content,
                index,
                index + 1,
                size
            )
        }
        this.size -= 1
        content[this.size] = null
        return old
    }

    fun removeRange(start: Int, end: Int) {
        if (end > start) {
            val content = content
            // e.g. with size 5, removeRange(1,3) copies slots 3 and 4 to 1 and 2, then nulls slots
            // 3 and 4, leaving size 3. If end is not above start, nothing changes.
            if (end < size) {
                content.copyInto(
                    content, start, end,
                    size
                )
            }
            val newSize = this.size - (end - start)
            for (i in newSize until size) {
                content[i] = null
            }
            size = newSize
        }
    }

    @PublishedApi
    internal fun ensureCapacity(newSize: Int) {
        // Takes the larger of the needed size and double the length; e.g. length 4 needing 5
        // becomes 8, and length 0 needing 1 becomes 1.
        content = content.copyOf(maxOf(newSize, content.size * 2))
    }
}
