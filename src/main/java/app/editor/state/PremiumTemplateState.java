/*
 * Value state with a single flag, isAllScreensPremium, where two instances are equal exactly when
 * their flags match.
 */
package app.editor.state;

import com.google.android.gms.internal.ads.hd0_2;
import com.google.android.gms.internal.measurement.a4_2;

public final class PremiumTemplateState extends a4_2 {

    public final boolean isAllScreensPremium;

    public PremiumTemplateState(boolean isAllScreensPremium) {
        super();
        this.isAllScreensPremium = isAllScreensPremium;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (!(other instanceof PremiumTemplateState)) {
                result = false;
            } else {
                PremiumTemplateState state = (PremiumTemplateState) other;
                // Identity is checked first, then the type, then the flag.
                if (!(this.isAllScreensPremium == state.isAllScreensPremium)) {
                    result = false;
                } else {
                    result = true;
                }
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Only two hash values are possible: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isAllScreensPremium);
    }

    @Override
    public final String toString() {
        // The text starts with PremiumTemplate(isAllScreensPremium= and is finished by hd0_2.o
        // from the builder, the flag and ')'.
        return hd0_2.o(new StringBuilder("PremiumTemplate(isAllScreensPremium="), this.isAllScreensPremium, ')');
    }

}
