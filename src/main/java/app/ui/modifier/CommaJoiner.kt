/*
 * Fold step that builds a comma-separated string of elements with no leading comma.
 */
package app.ui.modifier

object CommaJoiner {
    val joiner: (String, Modifier2.Element) -> String = { acc, el ->
        if (acc.isEmpty()) el.toString() else "$acc, $el"
    }
}
