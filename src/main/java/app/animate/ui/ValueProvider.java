/*
 * Returns a boxed form of a stored int, chosen by a variant number. Variants 0 and 3 through 15
 * pass the int to ComposeUtils2.wrap. Variants 1 and 2 turn it into a float fraction. Any other
 * variant returns a plain Integer.
 */
package app.animate.ui;

import app.async.ComposeUtils2;

public final class ValueProvider implements uj0.a_2 {

    public final int variant;

    public final int value;

    /**
     * The value comes first and the variant second.
     */
    public ValueProvider(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposeUtils2.wrap(this.value);
            case 1:
                // Divides by 100 with no clamping, so 75 becomes 0.75f, 150 becomes 1.5f and -20
                // becomes -0.2f.
                return Float.valueOf((float) this.value / 100.0f);
            case 2:
                return Float.valueOf((float) this.value / 100.0f);
            case 3:
                return ComposeUtils2.wrap(this.value);
            case 4:
                return ComposeUtils2.wrap(this.value);
            case 5:
                return ComposeUtils2.wrap(this.value);
            case 6:
                return ComposeUtils2.wrap(this.value);
            case 7:
                return ComposeUtils2.wrap(this.value);
            case 8:
                return ComposeUtils2.wrap(this.value);
            case 9:
                return ComposeUtils2.wrap(this.value);
            case 10:
                return ComposeUtils2.wrap(this.value);
            case 11:
                return ComposeUtils2.wrap(this.value);
            case 12:
                return ComposeUtils2.wrap(this.value);
            case 13:
                return ComposeUtils2.wrap(this.value);
            case 14:
                return ComposeUtils2.wrap(this.value);
            case 15:
                return ComposeUtils2.wrap(this.value);
            default:
                // Covers negative variants as well as those above 15.
                return Integer.valueOf(this.value);
        }
    }
}
