/*
 * Predicate accepting any element that is not a LayoutModifier.
 */
package app.ui.modifier

object NonLayoutPredicate : (Modifier2.Element) -> Boolean {

    override fun invoke(element: Modifier2.Element): Boolean {
        return element !is LayoutModifier
    }
}
