/*
 * Holds one float spacing constant, set to zero in its static initializer.
 */
package app.text;

public abstract class SpacingA {
    public static final float spacing;

    static {
        spacing = 0;
    }
}
