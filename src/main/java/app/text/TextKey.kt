/*
 * Wraps a string key with equality, hashing and toString all taken from value, so equal strings
 * make interchangeable keys in maps and sets.
 */
package app.text

class TextKey(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (other is TextKey)
            return this.value == other.value
        return false
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return this.value
    }
}
