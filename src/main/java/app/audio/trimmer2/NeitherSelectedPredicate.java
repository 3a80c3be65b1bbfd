package app.audio.trimmer2;

import kotlin.jvm.functions.Function0;
import app.runtime.u0_2;

/**
 * Returns true only when both states hold false. All variants compute the same result. Each state
 * must hold a non-null Boolean, or unboxing throws.
 */
public final class NeitherSelectedPredicate implements Function0 {
    public final u0_2 first;
    public final u0_2 second;
    public final int variant;

    public NeitherSelectedPredicate(u0_2 first, u0_2 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(!((Boolean) this.first.getValue()).booleanValue() && !((Boolean) this.second.getValue()).booleanValue());
            case 1:
                return Boolean.valueOf(!((Boolean) this.first.getValue()).booleanValue() && !((Boolean) this.second.getValue()).booleanValue());
            default:
                return Boolean.valueOf(!((Boolean) this.first.getValue()).booleanValue() && !((Boolean) this.second.getValue()).booleanValue());
        }
    }
}
