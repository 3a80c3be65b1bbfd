/*
 * Joins two Item filters into one where matches needs both to hold and fold walks the first, then
 * the second.
 */
package app.combinators

/**
 * Объединение двух фильтров — оба должны совпасть.
 */
class CombinedFilter(
    val first: Item,
    val second: Item,
) : Item {

    override fun matches(predicate: (Color) -> Boolean): Boolean =
        first.matches(predicate) && second.matches(predicate)

    /**
     * The first fold's result seeds the second, so elements arrive in first-then-second order.
     */
    override fun <R> fold(initial: R, operation: (R, Color) -> R): R =
        second.fold(first.fold(initial, operation), operation)

    override fun equals(other: Any?): Boolean =
        other is CombinedFilter && first == other.first && second == other.second

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    /**
     * Colors printing as A and B give "[A, B]"; with none, "[]".
     */
    override fun toString(): String = fold("") { acc, color ->
        if (acc.isEmpty()) "$color" else "$acc, $color"
    }.let { "[$it]" }
}
