package app.relocation

import j3.w0_2

public class BringIntoViewElement(
    public val requester: BringIntoViewRequester
) : w0_2<BringIntoViewRequesterNode>() {

    // Creates the node for this element.
    override fun b(): BringIntoViewRequesterNode {
        return BringIntoViewRequesterNode(requester)
    }

    // Updates a reused node.
    override fun f(node: BringIntoViewRequesterNode) {
        val oldRequester = node.requester
        // When reused, the old node must no longer be referenced by the old requester, and must be
        // set on the new requester.
        oldRequester?.requests?.k(node)
        requester.requests.b(node)
        node.requester = requester
    }

    /**
     * Only the requester decides equality, matching hashCode below, so elements sharing a
     * requester compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val v = this === other
        if (!v) {
            if (other is BringIntoViewElement) {
                val another = other
                if (requester != another.requester) {
                    return false
                }
                return true
            } else {
                return false
            }
        }
        return v
    }
    override fun hashCode(): Int = requester.hashCode()
}
