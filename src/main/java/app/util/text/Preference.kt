/*
 * A key and nullable Long value compared by content, so instances can serve as map keys or set
 * members.
 */
package app.util.text

class Preference(val value: Long?, val key: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Preference) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike; a null value adds 0 to
     * the hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Preference(key=$key, value=$value)"
    }
}
