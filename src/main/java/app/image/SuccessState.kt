/*
 * Holds the successful image-load state: a non-null painter and the success result, with equality
 * and hashing over both.
 */
package app.image

internal class SuccessState(override val painter: u2.b_2, val result: pc.q_2) : WelraTroGenerationState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false

        if (painter != other.painter) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // The painter cannot be null here, so it is hashed directly and then combined with the
        // result's hash using the factor 31.
        var result1 = painter.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Success(painter=$painter, result=$result)"
    }
}
