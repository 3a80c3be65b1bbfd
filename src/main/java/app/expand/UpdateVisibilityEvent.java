/*
 * Holds a single isVisible flag as an event with value semantics: instances with the same flag are
 * equal and hash alike, and toString renders as UpdateVisibility(isVisible=true) or
 * UpdateVisibility(isVisible=false).
 */
package app.expand;

import com.google.android.gms.internal.ads.hd0_2;

public final class UpdateVisibilityEvent extends UiEvent {
    public final boolean isVisible;

    public UpdateVisibilityEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateVisibilityEvent)) {
            return false;
        }
        // Subclasses pass the instanceof check as well, so equality depends only on the flag.
        return this.isVisible == ((UpdateVisibilityEvent) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return hd0_2.o(new StringBuilder("UpdateVisibility(isVisible="), this.isVisible, ')');
    }
}
