/*
 * ValueProvider that always resolves to Size.ZERO, whatever continuation it is given. All
 * instances are equal and share Size.ZERO's hash.
 */
package app.size;

import app.imageloader.BitmapContinuation;

public final class ConstantValueProvider implements ValueProvider {

    public ConstantValueProvider() {
        Size size = Size.ZERO;
    }

    public final Object resolve(BitmapContinuation bitmapContinuation) {
        return Size.ZERO;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ConstantValueProvider) && Size.ZERO.equals(Size.ZERO));
    }

    public final int hashCode() {
        return Size.ZERO.hashCode();
    }
}
