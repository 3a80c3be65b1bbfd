/*
 * Key that equals another WrappedKey exactly when their ScopeState values are equal; its hash is
 * derived only from the state's hash, so it agrees with equals.
 */
package app.runtime

import session.SessionContextKey

class WrappedKey(val state: ScopeState) : SessionContextKey {

    override fun equals(other: Any?): Boolean {

        if (other is WrappedKey) {
            if (state == other.state) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {

        return 31 * state.hashCode()
    }
}
