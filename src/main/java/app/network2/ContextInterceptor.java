package app.network2;

import android.content.Context;
import app.jobs.CoroutineTask;

public final class ContextInterceptor implements aj0.a0_2 {
    public final SessionManager owner;
    public final Context context;

    public ContextInterceptor(SessionManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * The chain is handed to a CoroutineTask, and the value of mi0.a0_2.E is cast to aj0.n0_2. Any
     * other type throws ClassCastException.
     */
    @Override
    public final aj0.n0_2 a(kotlin.Function chain) {
        CoroutineTask coroutineTask = new CoroutineTask(chain, this, null, 13);
        return (aj0.n0_2) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, coroutineTask);
    }
}
