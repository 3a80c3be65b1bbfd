/*
 * Holds one static array of thirteen integer attribute ids, in the fixed order given by its
 * literal.
 */
package app.ui.theme;

public abstract class ThemeAttributes {
    public static final int[] attributeIds = {16843071, 16843072, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968953, 2130968954, 2130968956, 2130968957, 2130968959};
}
