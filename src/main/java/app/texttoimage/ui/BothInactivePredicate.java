/*
 * Reports whether two Compose boolean states are both off: invoke reads each holder's current
 * value and returns true only when both are false.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class BothInactivePredicate implements Function0 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public BothInactivePredicate(MutableState first, MutableState second,int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        // Every kind yields the same result. The second state is read only when the first is
        // false, and reading a null from either state throws NullPointerException on unboxing.
        switch (kind) {
            case 0:
                return !(Boolean) first.getValue() && !(Boolean) second.getValue();
            case 1:
                return !(Boolean) first.getValue() && !(Boolean) second.getValue();
            default:
                return !(Boolean) first.getValue() && !(Boolean) second.getValue();
        }
    }

}
