/*
 * Holds the dispatch targets built around one ExecutorService: a main-looper Handler, a task
 * executor that posts onto that handler, a wrapper of the service, and a dispatcher derived from
 * that wrapper.
 */
package app.concurrent;

import app.dispatch.ExecutorWrapper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.dispatchers.CoroutineLauncher;
import app.dispatchers.DispatcherHolder;

public final class ExecutorDispatcher implements ExoPlayerState {
    public final DispatcherHolder dispatcher;
    public final ExecutorWrapper executor;
    public final Handler mainHandler;
    public final TaskExecutor mainExecutor;

    public ExecutorDispatcher(ExecutorService executor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new TaskExecutor(0, this);
        this.executor = new ExecutorWrapper(executor, 0);
        // Must come after the wrapper is assigned, since the dispatcher is built from
        // this.executor.
        this.dispatcher = CoroutineLauncher.fromExecutor(this.executor);
    }
}
