package app.relocation

import app.combinators.p_2

public class BringIntoViewRequesterNode(
    var requester: BringIntoViewRequester?
) : p_2() {
    // Disable automatic invalidation of this node and rely on the modifier element updating the
    // requester's set of nodes instead.
    override fun V0(): Boolean = false

    // Registers this node with its requester again.
    override fun Y0() {
        val current = requester
        // The requester is read once, so both calls and the reassignment use the same value; when
        // it is null, both calls are skipped.
        current?.requests?.k(this)
        current?.requests?.b(this)
        requester = current
    }

    // Removes this node from its requester.
    override fun Z0() {
        // Does nothing when the node has no requester.
        requester?.requests?.k(this)
    }
}
