/*
 * Modifier element that creates an ArrangementModifier node and refreshes it with the current
 * scope and block. Equality uses the scope's identity and the key, never the block.
 */
package app.compose5

import app.fragment.ModifierNodeElement
import app.common.text.HashUtil

private class ScopedNodeElement(
    val scope: LayoutScope,
    val block: Function2<*, *, *>,
    val key: Any)
 : ModifierNodeElement<ArrangementModifier>() {
    override fun create() = ArrangementModifier().also {
        it.orientation = scope
        it.block = block
    }

    /**
     * Writes the same two fields that create sets, so a reused node matches a fresh one.
     */
    override fun update(node: ArrangementModifier) {
        node.orientation = scope
        node.block = block
    }


    override fun equals(other: Any?): Boolean {
        return (other != null && other is ScopedNodeElement) &&
                scope === other.scope && key == other.key
    }

    override fun hashCode(): Int {
        return HashUtil.combine(scope.hashCode() * 31, 31, false) +
                key.hashCode()
    }
}
