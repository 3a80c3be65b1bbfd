/*
 * Pairs a string id with a g0_2 state, with hand-written equality, hashing and printing; both
 * lateinit fields must be set before any of these are called.
 */
package app.util.text

import rb.g0_2

class IdAndState {
    lateinit var id: String
    lateinit var state: g0_2

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdAndState) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // The state is compared by identity, so two holders with equal but distinct state objects
        // are not equal.
        return state === other.state
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdAndState(id=$id, state=$state)"
    }
}
