/*
 * Joins two Modifier2 chains into one, outer first. foldIn visits outer's elements before inner's,
 * and matches requires both halves to pass. Equality, hashing and the bracketed comma list in
 * toString all follow the same pair.
 */
package app.ui.modifier

class CombinedModifier(
    val outer: Modifier2,
    val inner: Modifier2
) : Modifier2 {

    override fun matches(predicate: (Modifier2.Element) -> Boolean): Boolean {
        return outer.matches(predicate) && inner.matches(predicate)
    }

    override fun <R> foldIn(initial: R, operation: (R, Modifier2.Element) -> R): R {
        val intermediateResult = outer.foldIn(initial, operation)
        return inner.foldIn(intermediateResult, operation)
    }

    override fun hashCode(): Int {
        return inner.hashCode() * 31 + outer.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedModifier && this.outer == other.outer && this.inner == other.inner
    }

    override fun toString(): String {
        return "[" + foldIn("", CommaJoiner.joiner) + "]"
    }
}
