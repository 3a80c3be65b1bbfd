/*
 * Continuation that does not run its wrapped continuation inline. On completion it hands the given
 * executor a ContinuationRunnable built from the holder, the wrapped continuation and the finished
 * task. If execute throws, the exception is wrapped in ExecutorException and stored on the holder
 * instead of reaching runContinuations.
 */
package app.task2;

import app.player.TaggedHolder;

import app.async.ContinuationRunnable;

import bolts.ExecutorException;

import java.util.concurrent.Executor;

public final class ExecutorContinuation implements Continuation {

    public final TaggedHolder task;

    public final Continuation continuation;

    public final Executor executor;

    @Override
    public final void onComplete(Session2 task1) {
        final TaggedHolder task = this.task;
        final Continuation continuation  = this.continuation;
        Executor executor = this.executor;

        try {
            executor.execute(new ContinuationRunnable(task, continuation, task1, 2));
        } catch (Exception e) {
            task.setException((Exception)(new ExecutorException(e)));
        }

    }

    public ExecutorContinuation(TaggedHolder task, Continuation continuation, Executor executor) {
        this.task = task;
        this.continuation = continuation;
        this.executor = executor;
    }
}
