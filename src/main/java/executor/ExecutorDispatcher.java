/*
 * Async initializer that hands its load work to the supplied executor as a RunnableTask built from
 * 20 and the callback. Release does nothing.
 */
package executor;

import android.content.Context;

import app.task.RunnableTask;

import callback.LoadCallback;

import initializer.AsyncInitializer;

import java.util.concurrent.Executor;

public class ExecutorDispatcher implements AsyncInitializer {

    @Override
    public void release(LoadCallback callback) {
    }

    @Override
    public void load(Context context, Executor executor, LoadCallback callback) {
        // The work runs on the executor's thread, so load returns before the callback is invoked.
        executor.execute(new RunnableTask(20, callback));
    }
}
