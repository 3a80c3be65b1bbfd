/*
 * Compose modifier element whose create and update both set a PlayerImpl node's speed to 1f and
 * its colorPicker to source.
 */
package app.dispatch3

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import app.runtime.a1_2

internal class LayoutNodeElement(
    val source: a1_2?
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): PlayerImpl =
        PlayerImpl().apply {
            speed = 1f
            colorPicker = source
        }

    override fun update(node: Modifier.Node) {
        (node as PlayerImpl).apply {
            speed = 1f
            colorPicker = source
        }
    }

    /**
     * Equality rests only on source, and hashCode adds only the constant 1f to it, so equal
     * elements still hash alike.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is LayoutNodeElement && source == other.source)

    override fun hashCode(): Int = (source?.hashCode() ?: 0) * 31 + 1f.hashCode()
}
