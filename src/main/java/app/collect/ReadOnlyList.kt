/*
 * Gives a read-only list its equals, hashCode, search, iterator and sublist behaviour. All of
 * these work by walking the list with IndexIterator or ReadOnlyListIterator. They are valid
 * against any List implementation.
 */
package app.collect

import core.IndexIterator

abstract class ReadOnlyList() : ReadOnlyCollection(), List<Any?> {

    constructor(ignored: Int) : this()

    override fun iterator(): Iterator<Any?> {
        return IndexIterator(4, this)
    }

    /**
     * Lists are equal if they have the same size and equal elements in the same order, whatever
     * their concrete class.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        val otherSize = other.size
        if (size != otherSize) return false

        val otherIterator = other.iterator()

        val selfIterator = iterator()
        repeat (otherSize) {
            if (selfIterator.next() != otherIterator.next()) return false
        }

        return true
    }

    /**
     * Null elements add 0. For [1, 2] the result is 31*(31*1+1)+2 = 994.
     */
    final override fun hashCode(): Int {
        var result = 1
        iterator().forEach {
            result = 31 * result + it.hashCode()
        }
        return result
    }

    override fun listIterator(): ListIterator<Any?> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        return ReadOnlyListIterator(this, index)
    }

    override fun indexOf(element: Any?): Int {
        var index = 0
        iterator().forEach {
            // Returns the first match, or -1 if none.
            if (it == element) return index
            index++
        }
        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        // Walks backward from the end. After previous(), nextIndex() is the index of the element
        // just read.
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        return ReadOnlySubList(this, fromIndex, toIndex)
    }
}
