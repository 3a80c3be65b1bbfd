/*
 * Three float sizes that all equal 40, because each is assigned from the one before it.
 */
package app.ui9;

public abstract class SizeConstants {
    public static final float smallSize;
    public static final float mediumSize;
    public static final float largeSize;

    static {
        smallSize = (float) 40.0;
        mediumSize = smallSize;
        largeSize = mediumSize;
    }
}
