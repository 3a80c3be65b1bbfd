/*
 * Key object pairing an owner with a composite key, compared by value so equal pairs count as the
 * same handler entry.
 */
package app.backhandler

import app.media.compose.c_2

class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : c_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerInfo) return false

        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        // Owner hash times 31 plus the key hash, so equal instances always hash alike.
        return owner.hashCode() * 31 + compositeKey.hashCode()
    }

    override fun toString(): String =
        "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
