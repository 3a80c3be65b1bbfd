/*
 * Holds a from and a to bound with value equality, so two instances with the same bounds compare
 * equal and hash alike, and prints as the two boundText results joined by a hyphen.
 */
package app.bytes

import shared.LazyValueInitializer
import text.boundText

class BytesRange(val from: Int, val to: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BytesRange

        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from
        // Example: from 2 and to 5 give 31 * 2 + 5 = 67.
        result = 31 * result + to
        return result
    }

    override fun toString(): String {
        return "%s-%s".format(boundText(from), boundText(to))
    }

    companion object {
        @JvmField
        val lazyValue = lazy(LazyValueInitializer())
    }

}
