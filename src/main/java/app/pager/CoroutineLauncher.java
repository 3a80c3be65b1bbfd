package app.pager;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.koin.definitions.z_2;

import kotlin.jvm.functions.Function1;

public final class CoroutineLauncher implements Function1 {
    public final int mode;
    public final CoroutineScope scope;
    public final z_2 state;

    public CoroutineLauncher(int mode, CoroutineScope scope, z_2 state) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }

    /**
     * obj must be a non-null Integer, or the unboxing throws. Modes 0, 1, 2 and any other map to
     * continuation modes 0, 2, 3 and 4, so mode 1 is never passed on.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 0), 3, null);
                break;
            case 1:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 2), 3, null);
                break;
            case 2:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 3), 3, null);
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 4), 3, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
