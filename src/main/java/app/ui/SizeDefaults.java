/*
 * Three float dimensions set once in the static initializer and shared through final fields.
 */
package app.ui;

public abstract class SizeDefaults {
    public static final float defaultWidth;
    public static final float defaultHeight;
    public static final float defaultRadius;

    static {
        defaultWidth = 300;
        defaultHeight = 200;
        defaultRadius = 12;
    }
}
