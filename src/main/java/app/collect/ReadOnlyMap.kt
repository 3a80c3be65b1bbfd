/*
 * Gives a read-only map its value search, equality, hash and text form, all built from entries,
 * keys and size supplied by subclasses.
 */
package app.collect

abstract class ReadOnlyMap : Map<Any?, Any?> {

    abstract override val entries: Set<Map.Entry<Any?, Any?>>
    abstract override val keys: Set<Any?>
    abstract override val size: Int
    abstract override val values: Collection<Any?>

    override fun containsValue(value: Any?): Boolean {
        if (entries.isEmpty()) return false

        // Linear scan over all entries.
        entries.forEach {
            if (it.value == value) return true
        }

        return false
    }

    final override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    final override fun toString(): String {
        // Renders as, for example, {a=1, b=2}.
        return entries.joinToString(prefix = "{", postfix = "}", separator = ", ") { entry ->
            val key = entry.key
            val value = entry.value
            "$key=$value"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*,*>) return false
        if (size != other.size) return false
        val otherEntries = other.entries
        if (otherEntries.isEmpty()) return true
        for (entry in otherEntries) {
            if (entry == null) return false
            val key = entry.key
            val value = entry.value
            val selfValue = get(key)
            // A null from get can mean either a missing key or a key mapped to null, so
            // containsKey tells them apart.
            if (value != selfValue || (selfValue == null && !containsKey(key))) return false
        }
        return true
    }

}
