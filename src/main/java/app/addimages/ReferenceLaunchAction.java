/*
 * Starts a PrepareLambda for the captured state in the captured scope through a0_2.A, with the
 * same null arguments and trailing 3 for every variant.
 */
package app.addimages;

import fj0.f0_2;

import lk0.a0_2;
import lk0.y_2;

import app.layout2.qa_2;

// Launches the coroutine that matches the variant in the given scope
public final class ReferenceLaunchAction implements uj0.a_2 {
    public final int variant;
    public final y_2 scope;
    public final qa_2 state;

    public ReferenceLaunchAction(y_2 scope, qa_2 state, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 pass their own number to PrepareLambda, 4 passes 5 and any other value
        // passes 6, so PrepareLambda variant 4 is never started here. Only variant 3 returns
        // Boolean.TRUE instead of f0_2.a.
        switch (this.variant) {
            case 0:
                a0_2.A(this.scope, null, null, new PrepareLambda(this.state, null, 0), 3);
                return f0_2.a;
            case 1:
                a0_2.A(this.scope, null, null, new PrepareLambda(this.state, null, 1), 3);
                return f0_2.a;
            case 2:
                a0_2.A(this.scope, null, null, new PrepareLambda(this.state, null, 2), 3);
                return f0_2.a;
            case 3:
                a0_2.A(this.scope, null, null, new PrepareLambda(this.state, null, 3), 3);
                return Boolean.TRUE;
            case 4:
                a0_2.A(this.scope, null, null, new PrepareLambda(this.state, null, 5), 3);
                return f0_2.a;
            default:
                a0_2.A(this.scope, null, null, new PrepareLambda(this.state, null, 6), 3);
                return f0_2.a;
        }
    }
}
