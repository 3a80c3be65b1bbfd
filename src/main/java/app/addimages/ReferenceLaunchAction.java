package app.addimages;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.layout2.qa_2;

// Launches the coroutine that matches the variant in the given scope
public final class ReferenceLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final qa_2 state;

    public ReferenceLaunchAction(CoroutineScope scope, qa_2 state, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant numbers match PrepareLambda variants only for 0 to 3. Variant 4 launches
            // PrepareLambda 5, any other value launches 6, and PrepareLambda 4 is not started from
            // this class.
            case 0:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PrepareLambda(this.state, null, 0), 3, null);
                return Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PrepareLambda(this.state, null, 1), 3, null);
                return Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PrepareLambda(this.state, null, 2), 3, null);
                return Unit.INSTANCE;
            case 3:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PrepareLambda(this.state, null, 3), 3, null);
                // Only variant 3 returns Boolean.TRUE; every other variant returns f0_2.a.
                return Boolean.TRUE;
            case 4:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PrepareLambda(this.state, null, 5), 3, null);
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PrepareLambda(this.state, null, 6), 3, null);
                return Unit.INSTANCE;
        }
    }
}
