/*
 * Modifier element that attaches a DisappearingItemsNode to an animator and compares elements by
 * animator alone, so elements with equal animators count as the same.
 */
package app.lazylist.anim

internal class DisappearingItemsElement(val animator: ScreenProvider) : j3.w0_2() {

    override fun b(): i2.p_2 {
        val disappearingItemsNode = DisappearingItemsNode()
        disappearingItemsNode.animator = animator
        return disappearingItemsNode
    }

    override fun e(node: i2.p_2) {
        val disappearingItemsNode = node as DisappearingItemsNode
        val current = disappearingItemsNode.animator
        val newAnimator = animator
        // The swap happens only while node.g.T holds; otherwise the node keeps its old animator.
        // During a swap the old animator is reset and cleared to firstVisibleIndex -1 before the
        // new one is given the node.
        if (current != newAnimator && disappearingItemsNode.g.T) {
            val previous = disappearingItemsNode.animator
            previous.reset()
            previous.keyPositions = null
            previous.firstVisibleIndex = -1
            newAnimator.displayingNode = disappearingItemsNode
            disappearingItemsNode.animator = newAnimator
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisappearingItemsElement) {
            return false
        }
        if (animator != other.animator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=" + animator + ")"
    }
}
