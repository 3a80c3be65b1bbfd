/*
 * Typed preference key. Equality, hash and string form depend only on its name, so two keys with
 * the same name are equal whatever their T.
 */
package preferences

class PreferenceKey<out T>(val name: String) {
    override fun equals(other: Any?): Boolean {
        return other is PreferenceKey<*> && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String = name
}
