/*
 * A modifier element that creates a BorderNode holding the given stroke and clip flag, copies both
 * into an existing node on update, and compares and hashes instances by those two values.
 */
package app.coroutine

import androidx.compose.ui.node.ModifierNodeElement

/**
 * BorderElement 类的功能描述：边框样式元素类
 */
class BorderElement(val stroke: ScrollState, val clip: Boolean) :
    ModifierNodeElement<BorderNode>() {
    override fun create() = BorderNode().apply {
        stroke = this@BorderElement.stroke
        clip = this@BorderElement.clip
    }

    override fun update(node: BorderNode) {
        node.stroke = stroke
        node.clip = clip
    }

    override fun equals(other: Any?): Boolean =
        other is BorderElement && stroke == other.stroke && clip == other.clip

    override fun hashCode(): Int =
        v4.d_2.f(stroke.hashCode() * 31, 31, false) + clip.hashCode()
}
