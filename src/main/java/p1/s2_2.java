package p1;

import androidx.compose.runtime.MutableState;

public final class s2_2 implements kotlin.jvm.functions.Function0 {
    // Selects which of the two merged lambda bodies runs.
    public final int g;
    public final f7_2 r;
    public final kotlin.jvm.functions.Function0 y;
    public final kotlinx.coroutines.CoroutineScope J;

    /**
     * Argument order picks the branch: this order sets g to 1, the other sets g to 0.
     */
    public s2_2(f7_2 sheetState, kotlin.jvm.functions.Function0 onDismiss, kotlinx.coroutines.CoroutineScope scope) {
        this.g = 1;
        this.r = sheetState;
        this.y = onDismiss;
        this.J = scope;
    }

    public s2_2(f7_2 sheetState, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 onDismiss) {
        this.g = 0;
        this.r = sheetState;
        this.J = scope;
        this.y = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.g) {
            case 0:
                f7_2 sheetState = this.r;
                // Launches the u2_2 routine only when the state's check accepts Hidden. Otherwise
                // nothing runs and onDismiss is never attached.
                if ((Boolean) ((kotlin.jvm.functions.Function1) sheetState.d.b).invoke(g7_2.Hidden)) {
                    u2_2 routine = new u2_2(sheetState, null, 3);
                    kotlinx.coroutines.BuildersKt.launch$default(this.J, null, null, routine, 3, null).i0(new p2_2(sheetState, this.y, 0));
                }
                return kotlin.Unit.INSTANCE;
            default:
                f7_2 sheetState2 = this.r;
                int ordinal = ((g7_2) ((MutableState) sheetState2.d.c).getValue()).ordinal();
                // Ordinal 1 calls onDismiss at once without launching. Ordinal 2 launches routine
                // variant 4, and every other ordinal launches variant 5.
                if (ordinal != 1) {
                    kotlinx.coroutines.CoroutineScope scope = this.J;
                    if (ordinal != 2) {
                        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new u2_2(sheetState2, null, 5), 3, null);
                    } else {
                        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new u2_2(sheetState2, null, 4), 3, null);
                    }
                } else {
                    this.y.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
