/*
 * A stateless ImageUtils variant: all instances are equal and hash to 0, describe returns null,
 * and toString gives one fixed text.
 */
package app.paywall2;

import app.imaging.ImageUtils;

public final class InfiniteInfo extends ImageUtils {
    @Override // app.imaging.ImageUtils
    public final boolean equals(Object other) {
        // Equality depends on type alone because the class has no fields to compare.
        return this == other || (other instanceof InfiniteInfo);
    }

    @Override // app.imaging.ImageUtils
    public final int hashCode() {
        return 0;
    }

    @Override // app.imaging.ImageUtils
    public final String describe() {
        return null;
    }

    @Override // app.imaging.ImageUtils
    public final String toString() {
        return "Infinite(infoText=null)";
    }
}
