/*
 * Pairs a code name with an optional label, and prints only the name.
 */
package app.model.status

data class NamedCode(val name: String, val label: String?) {
    companion object {
        val unknown = NamedCode("UNKNOWN", null)
    }

    override fun toString(): String {
        return name
    }
}
