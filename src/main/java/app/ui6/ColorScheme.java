/*
 * Immutable value type of seven long values whose equality and hashing cover all seven. equals
 * tests each pair through p2.r_2.c in the order primary, background, secondary, surface, tertiary,
 * error, onSurface. hashCode folds the fields in that same order, so a new field has to be added
 * to both methods together.
 */
package app.ui6;

public final class ColorScheme {

    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long background;
    public final long surface;
    public final long error;
    public final long onSurface;

    public ColorScheme(long primary2, long secondary2, long tertiary2, long background2, long surface2, long error2, long onSurface2) {
        super();
        this.primary = primary2;
        this.secondary = secondary2;
        this.tertiary = tertiary2;
        this.background = background2;
        this.surface = surface2;
        this.error = error2;
        this.onSurface = onSurface2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && object instanceof ColorScheme) {
            ColorScheme other = (ColorScheme) object;
            long l7 = other.primary;
            // Returns false at the first pair p2.r_2.c rejects, and later fields are not examined.
            if (!p2.r_2.c(this.primary, l7)) {
                return false;
            }
            if (!p2.r_2.c(this.background, other.background)) {
                return false;
            }
            if (!p2.r_2.c(this.secondary, other.secondary)) {
                return false;
            }
            if (!p2.r_2.c(this.surface, other.surface)) {
                return false;
            }
            if (!p2.r_2.c(this.tertiary, other.tertiary)) {
                return false;
            }
            if (!p2.r_2.c(this.error, other.error)) {
                return false;
            }
            if (!p2.r_2.c(this.onSurface, other.onSurface)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i2 = p2.r_2.i;
        // Starts from primary's hash times 31. v4.d_2.g then folds in background, secondary,
        // surface, tertiary and error, each with multiplier 31. The hash of onSurface is added
        // last with no further multiply.
        int i8 = v4.d_2.g(v4.d_2.g(v4.d_2.g(v4.d_2.g(v4.d_2.g(Long.hashCode(this.primary) * 31, this.background, 31),
                this.secondary, 31), this.surface, 31), this.tertiary, 31), this.error, 31);
        return Long.hashCode(this.onSurface) + i8;
    }
}
