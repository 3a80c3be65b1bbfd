/*
 * Groups main-thread dispatch and background work: mainExecutor posts tasks to a Handler on the
 * main looper, and taskRunner wraps the given ExecutorService, from which scope is built.
 */
package app.concurrent;

import app.dispatch2.SendManager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.launch.CoroutineLauncher;
import app.launch.Flow;

public final class MainThreadDispatcher implements TaskDispatcher {
    /**
     * Created before mainHandler is assigned; this is fine because the executor reads mainHandler
     * only when execute runs, after construction has finished.
     */
    public final DispatchExecutor mainExecutor = new DispatchExecutor(0, this);
    public final SendManager taskRunner;
    public final Flow scope;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadDispatcher(ExecutorService executorService) {
        this.taskRunner = new SendManager(executorService, 0);
        // Must come after taskRunner is assigned, since scope is built from it.
        this.scope = CoroutineLauncher.fromExecutor(taskRunner);
    }
}
