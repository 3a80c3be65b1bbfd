/*
 * Holds three float sizes in dp, each assigned once in the static initializer.
 */
package app.ui9;

/**
 * Dimensional constants in dp.
 */
public abstract class SheetDimens {
    public static final float sheetWidth;
    public static final float sheetHeight;
    public static final float cornerRadius;

    static {
        Float.floatToRawIntBits(44.0F);
        Float.floatToRawIntBits(44.0F);
        // Integer literals widen to float: 300.0f, 200.0f and 12.0f.
        sheetWidth = 300;
        sheetHeight = 200;
        cornerRadius = 12;
    }
}
