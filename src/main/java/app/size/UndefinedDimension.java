/*
 * Dimension with no value, used through its single INSTANCE and printed as Dimension.Undefined.
 */
package app.size;

import app.imaging.ComposeUiUtils;

public final class UndefinedDimension
        extends ComposeUiUtils {

    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    public final String toString() {
        return "Dimension.Undefined";
    }
}
