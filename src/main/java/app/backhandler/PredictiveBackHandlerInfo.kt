/*
 * Key object pairing an owner with a composite key for predictive back handlers, equal only when
 * both fields match.
 */
package app.backhandler

import app.media.compose.c_2

class PredictiveBackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : c_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PredictiveBackHandlerInfo) return false

        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        // Owner hash times 31 plus the key hash, keeping hashing consistent with equals.
        return owner.hashCode() * 31 + compositeKey.hashCode()
    }

    override fun toString(): String =
        "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
