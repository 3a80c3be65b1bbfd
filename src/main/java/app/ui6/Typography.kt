/*
 * Groups fifteen Shape values under type scale role names, plus fifteen emphasized counterparts,
 * into an immutable value with hand-written equality, hashing and text. Each emphasized property
 * is fixed at construction to the very object passed for its base role, so nothing can set the two
 * apart. equals, hashCode and toString all walk the thirty properties in the same order: the
 * fifteen base roles first, then the fifteen emphasized ones.
 */
package app.ui6

import androidx.compose.ui.graphics.Shape

/**
 * All fifteen constructor values are required and have no defaults. The class is final, so no
 * subclass can add state.
 */
class Typography(
    val displayLarge: Shape,
    val displayMedium: Shape,
    val displaySmall: Shape,
    val headlineLarge: Shape,
    val headlineMedium: Shape,
    val headlineSmall: Shape,
    val titleLarge: Shape,
    val titleMedium: Shape,
    val titleSmall: Shape,
    val bodyLarge: Shape,
    val bodyMedium: Shape,
    val bodySmall: Shape,
    val labelLarge: Shape,
    val labelMedium: Shape,
    val labelSmall: Shape
) {
    // Each emphasized style starts out as its base style.
    val displayLargeEmphasized: Shape = displayLarge
    /**
     * These are read-only and initialized from constructor parameters, so they never change after
     * construction.
     */
    val displayMediumEmphasized: Shape = displayMedium
    val displaySmallEmphasized: Shape = displaySmall
    val headlineLargeEmphasized: Shape = headlineLarge
    val headlineMediumEmphasized: Shape = headlineMedium
    val headlineSmallEmphasized: Shape = headlineSmall
    val titleLargeEmphasized: Shape = titleLarge
    val titleMediumEmphasized: Shape = titleMedium
    val titleSmallEmphasized: Shape = titleSmall
    val bodyLargeEmphasized: Shape = bodyLarge
    val bodyMediumEmphasized: Shape = bodyMedium
    val bodySmallEmphasized: Shape = bodySmall
    val labelLargeEmphasized: Shape = labelLarge
    val labelMediumEmphasized: Shape = labelMedium
    /**
     * Once this last one is assigned, every emphasized property shares identity with its base
     * property; for example, labelSmallEmphasized === labelSmall.
     */
    val labelSmallEmphasized: Shape = labelSmall

    /**
     * Two instances are equal only when all thirty properties match under each Shape's own equals,
     * so distinct but equal shapes still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the class is final, this check accepts only Typography instances, and null or
        // any other type returns false.
        if (other !is Typography) return false
        // The checks run in declaration order and stop at the first mismatch.
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        // These compare the same objects as the base checks above, so for any two instances they
        // agree with those checks.
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    /**
     * Folds thirty hashes with multiplier 31, in the order equals checks them, so equal instances
     * hash alike. For two fields with hashes 3 and 5 the fold gives 31 * 3 + 5 = 98, and larger
     * sums wrap around Int silently.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        // Each base shape's hash is folded in a second time here, through its emphasized property.
        result = 31 * result + displayLargeEmphasized.hashCode()
        result = 31 * result + displayMediumEmphasized.hashCode()
        result = 31 * result + displaySmallEmphasized.hashCode()
        result = 31 * result + headlineLargeEmphasized.hashCode()
        result = 31 * result + headlineMediumEmphasized.hashCode()
        result = 31 * result + headlineSmallEmphasized.hashCode()
        result = 31 * result + titleLargeEmphasized.hashCode()
        result = 31 * result + titleMediumEmphasized.hashCode()
        result = 31 * result + titleSmallEmphasized.hashCode()
        result = 31 * result + bodyLargeEmphasized.hashCode()
        result = 31 * result + bodyMediumEmphasized.hashCode()
        result = 31 * result + bodySmallEmphasized.hashCode()
        result = 31 * result + labelLargeEmphasized.hashCode()
        result = 31 * result + labelMediumEmphasized.hashCode()
        result = 31 * result + labelSmallEmphasized.hashCode()
        // Order matters, so swapping two roles that have different hashes usually changes the
        // result.
        return result
    }

    /**
     * Builds the text by concatenation, which calls each Shape's toString, and lists all thirty
     * properties in the same order as equals.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium +
            ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized +
            ", displayMediumEmphasized=" + displayMediumEmphasized +
            ", displaySmallEmphasized=" + displaySmallEmphasized +
            ", headlineLargeEmphasized=" + headlineLargeEmphasized +
            ", headlineMediumEmphasized=" + headlineMediumEmphasized +
            ", headlineSmallEmphasized=" + headlineSmallEmphasized +
            ", titleLargeEmphasized=" + titleLargeEmphasized +
            ", titleMediumEmphasized=" + titleMediumEmphasized +
            ", titleSmallEmphasized=" + titleSmallEmphasized +
            ", bodyLargeEmphasized=" + bodyLargeEmphasized +
            ", bodyMediumEmphasized=" + bodyMediumEmphasized +
            ", bodySmallEmphasized=" + bodySmallEmphasized +
            ", labelLargeEmphasized=" + labelLargeEmphasized +
            ", labelMediumEmphasized=" + labelMediumEmphasized +
            ", labelSmallEmphasized=" + labelSmallEmphasized + ")"
    }
}
