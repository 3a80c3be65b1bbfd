/*
 * Holds a single isExpanded flag as an event with value semantics: two instances are equal exactly
 * when their flags match, the hash code follows the flag, and toString renders as
 * OnExpandedChange(isExpanded=true) or OnExpandedChange(isExpanded=false).
 */
package app.expand;

import com.google.android.gms.internal.ads.hd0_2;

public final class ExpandedChangeEvent extends UiEvent {
    public final boolean isExpanded;

    public ExpandedChangeEvent(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandedChangeEvent)) {
            return false;
        }
        // Subclasses of the type also pass the instanceof check, so they compare by flag alone.
        return this.isExpanded == ((ExpandedChangeEvent) obj).isExpanded;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isExpanded);
    }

    @Override
    public final String toString() {
        return hd0_2.o(new StringBuilder("OnExpandedChange(isExpanded="), this.isExpanded, ')');
    }
}
