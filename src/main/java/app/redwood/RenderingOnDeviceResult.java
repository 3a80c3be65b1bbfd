/*
 * RenderState that is always renderable and reports templates according to the flag it was built
 * with. Equality and hashing look only at that flag.
 */
package app.redwood;

import com.google.android.gms.internal.ads.i90;

public final class RenderingOnDeviceResult implements RenderState {
    public final boolean withTemplates;

    public RenderingOnDeviceResult(boolean withTemplates) {
        this.withTemplates = withTemplates;
    }

    @Override
    public final boolean hasTemplates() {
        return this.withTemplates;
    }

    @Override
    public final boolean isRenderable() {
        return true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two instances are equal exactly when their withTemplates flags match, even if they are
        // different objects.
        return (other instanceof RenderingOnDeviceResult) && this.withTemplates == ((RenderingOnDeviceResult) other).withTemplates;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.withTemplates);
    }

    public final String toString() {
        return i90.p(new StringBuilder("RenderingOnDevice(withTemplates="), this.withTemplates, ')');
    }
}
