/*
 * Walks ConsumingInsetsNode trees to move consumed insets between nodes. Kind 0 pushes the owner's
 * consumed insets down to descendant nodes. Any other kind pulls the visited node's consumed
 * insets up into the owner.
 */
package app.compose5

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

class InsetsTraversalLambda(
    val owner: ConsumingInsetsNode,
    val kind: Int
) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val consumingInsetsNode = p1 as ConsumingInsetsNode
                val consumedInsets = owner.consumedInsets
                // The change callback fires only when the inherited insets really differ. Skipping
                // the subtree means only the nearest descendant nodes are updated.
                if (consumingInsetsNode.ancestorInsets != consumedInsets) {
                    consumingInsetsNode.ancestorInsets = consumedInsets
                    consumingInsetsNode.onAncestorInsetsChanged()
                }
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val consumingInsetsNode = p1 as ConsumingInsetsNode
                owner.ancestorInsets = consumingInsetsNode.consumedInsets
                // With Compose's Boolean-returning traversal, returning false stops after the
                // first node visited.
                return false
            }
        }
    }
}
