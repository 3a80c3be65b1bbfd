/*
 * Runs one of two no-argument actions on an f7_2 sheet state. The two constructors differ only in
 * argument order, so swapping onDismiss and scope at a call site changes the behaviour. Form 0
 * passes g7_2.Hidden to the state's d.b function and, only when that returns true, starts a u2_2
 * routine in the scope with a p2_2 holding onDismiss chained onto it. Form 1 reads the current
 * g7_2 from d.c and either calls onDismiss or starts a u2_2 routine.
 */
package p1;

public final class s2_2 implements ai0.a_2 {
    // Selects which of the two merged lambda bodies runs.
    public final int g;
    public final f7_2 r;
    public final ai0.a_2 y;
    public final mi0.y_2 J;

    public s2_2(f7_2 sheetState, ai0.a_2 onDismiss, mi0.y_2 scope) {
        this.g = 1;
        this.r = sheetState;
        this.y = onDismiss;
        this.J = scope;
    }

    public s2_2(f7_2 sheetState, mi0.y_2 scope, ai0.a_2 onDismiss) {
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
                if ((Boolean) ((ai0.c_2) sheetState.d.b).invoke(g7_2.Hidden)) {
                    u2_2 routine = new u2_2(sheetState, null, 3);
                    // i0 is called on what A returns, so the p2_2 is attached to that result
                    // rather than invoked here.
                    mi0.a0_2.A(this.J, null, null, routine, 3).i0(new p2_2(sheetState, this.y, 0));
                }
                return lh0.e0_2.a;
            default:
                f7_2 sheetState2 = this.r;
                int ordinal = ((g7_2) ((u1.d1_2) sheetState2.d.c).getValue()).ordinal();
                // Ordinal 1 calls onDismiss directly with no routine. Ordinal 2 starts a u2_2 with
                // code 4, and any other ordinal starts one with code 5.
                if (ordinal != 1) {
                    mi0.y_2 scope = this.J;
                    if (ordinal != 2) {
                        mi0.a0_2.A(scope, null, null, new u2_2(sheetState2, null, 5), 3);
                    } else {
                        mi0.a0_2.A(scope, null, null, new u2_2(sheetState2, null, 4), 3);
                    }
                } else {
                    this.y.invoke();
                }
                return lh0.e0_2.a;
        }
    }
}
