/*
 * Exposes a measurement scope's density and a packed Long of layout constraints, and derives
 * maxWidth in dp from them. Equality, hashing and the text form all use only those two values.
 */
package app.compose5

import app.ui.density.Constraints
import app.ui.density.Density
import app.ui.layout.LayoutMeasureScope

class BoxWithConstraintsScopeImpl(
    scope: LayoutMeasureScope,
    val constraints: Long,
) : BoxWithConstraintsScope {

    val density: Density = scope

    /**
     * An unbounded max width yields positive infinity without calling toDp. Otherwise the
     * constraint's max width is converted through the stored density.
     */
    val maxWidth: Float
        get() =
            if (!Constraints.hasBoundedWidth(constraints)) {
                Float.POSITIVE_INFINITY
            } else {
                density.toDp(Constraints.maxWidth(constraints))
            }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScopeImpl) return false

        if (density != other.density) return false
        if (constraints != other.constraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, constraints=${Constraints.asString(constraints)})"
    }
}
