/*
 * Shared empty arrays, inline throw helpers typed Nothing, and binary searches over the sorted
 * prefix of an int or long array.
 */
package util.array

/** An empty `IntArray`. */
public val EmptyIntArray: IntArray = IntArray(0)

/**
 * An empty `LongArray`.
 */
public val EmptyLongArray: LongArray = LongArray(0)

/** An empty `Array<Any?>`. */
public val EmptyObjectArray: Array<Any?> = arrayOfNulls(0)

@PublishedApi
internal inline fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

@PublishedApi
internal inline fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

@PublishedApi
internal inline fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

internal fun binarySearchInt(size: Int, element: Int, array: IntArray): Int {
    var low = 0
    var high = size - 1

    // Only the first size elements are searched, and they must be ascending. A hit returns its
    // index and a miss returns the inverted insertion point; e.g. 5 in [1,3,7] ends with low 2 and
    // returns -3.
    while (low <= high) {
        // Using ushr keeps the midpoint non-negative even when low+high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = array[mid]

        when {
            midVal < element -> low = mid + 1
            midVal > element -> high = mid - 1
            else -> return mid
        }
    }
    return low.inv()
}

internal fun binarySearchLong(array: LongArray, size: Int, element: Long): Int {
    var low = 0
    var high = size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = array[mid]

        when {
            midVal < element -> low = mid + 1
            midVal > element -> high = mid - 1
            else -> return mid
        }
    }
    return low.inv()
}
