/*
 * Holds the failed image-load state: an optional painter plus the failure result, with equality
 * and hashing over both values.
 */
package app.image

internal class ErrorState(override val painter: u2.b_2?, val result: pc.f_2) : WelraTroGenerationState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (painter != other.painter) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null painter hashes as 0, so two states with null painters and equal results get the
        // same hash.
        var result1 = painter?.hashCode() ?: 0
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Error(painter=$painter, result=$result)"
    }
}
