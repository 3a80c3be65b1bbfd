/*
 * Reports whether both held boolean states are false, reading first and second afresh on every
 * invoke. All variants compute the same result.
 */
package app.audio.trimmer2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class NeitherSelectedPredicate implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final int variant;

    public NeitherSelectedPredicate(MutableState first, MutableState second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Example: first false and second true give false. The second state is read only
                // when the first is false, and each state read must hold a non-null Boolean or the
                // cast fails.
                return Boolean.valueOf(!((Boolean) this.first.getValue()).booleanValue() && !((Boolean) this.second.getValue()).booleanValue());
            case 1:
                return Boolean.valueOf(!((Boolean) this.first.getValue()).booleanValue() && !((Boolean) this.second.getValue()).booleanValue());
            default:
                return Boolean.valueOf(!((Boolean) this.first.getValue()).booleanValue() && !((Boolean) this.second.getValue()).booleanValue());
        }
    }
}
