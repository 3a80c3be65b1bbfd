/*
 * Like SpacingA, holds a single float spacing constant initialized to zero.
 */
package app.text;

public abstract class SpacingB {
    public static final float spacing;

    static {
        spacing = 0;
    }
}
