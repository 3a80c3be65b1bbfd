/*
 * Single-completion task state guarded by lock. Each of trySetResult, trySetCancelled and forError
 * sets completed once, calls notifyAll on lock and runs the registered continuations.
 * Continuations run on the completing thread while lock is still held. The static block picks up
 * the shared executors and pre-builds completed instances such as trueTask and falseTask.
 */
package app.task2;

import app.player.TaggedHolder;

import app.work.CallableRunnable;

import bolts.ExecutorException;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Session2 {

    /**
     * Monitor for every mutable field below, and the object notified on completion.
     */
    public final Object lock;

    public boolean completed;

    public boolean cancelled;

    public Object result;

    public Exception error;

    /**
     * Set to null once completion has run the list.
     */
    public ArrayList continuations;

    public static final ExecutorService executorService;

    public static final app.concurrent.TaskExecutor threadLocalHolder;

    public static final Session2 trueTask;

    public static final Session2 falseTask;

    public final Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /**
     * Re-enters the monitor through getError; Java monitors are reentrant, so this does not
     * deadlock.
     */
    public final boolean hasError() {
        synchronized (lock) {
            return getError() != null;
        }
    }

    /**
     * Runs callable on executor through a CallableRunnable and returns the Session2 held in the
     * holder's value. A failing execute stores an ExecutorException on the holder instead of
     * throwing.
     */
    public static final Session2 callAsync(final Callable callable, Executor executor) {
        TaggedHolder holder = new TaggedHolder(13);

        try {
            executor.execute(new CallableRunnable(holder, 25, callable));
        } catch (Exception e) {
            holder.setException((Exception)(new ExecutorException(e)));
        }

        return (Session2) holder.value;
    }

    public static final Session2 forError(Exception error) {
        Session2 task = new Session2();
        Object taskLock = task.lock;
        synchronized(taskLock){
            if (task.completed) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            } else {
                task.completed = true;
                task.error = error;
                task.lock.notifyAll();
                task.runContinuations();

                return task;
            }
        }
    }

    /**
     * Runs each continuation in registration order while holding lock. A continuation that throws
     * stops the loop: runtime exceptions pass through, checked ones are wrapped in
     * RuntimeException, and continuations is then left non-null.
     */
    public final void runContinuations() {
        Object currentLock = this.lock;
        synchronized(currentLock) {
            ArrayList pending = this.continuations;
            int size = pending.size();
            int index = 0;

            while(index < size) {
                Object element = pending.get(index);
                index++;
                Continuation continuation = (Continuation)element;

                try {
                    continuation.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            continuations = null;
        }
    }

    /**
     * Returns false and changes nothing if the task has already completed, so the first completion
     * wins.
     */
    public final boolean trySetResult(Object result) {
        Object currentLock = this.lock;
        synchronized(currentLock) {
            if (this.completed) {
                return false;
            } else {
                this.completed = true;
                this.result = result;
                this.lock.notifyAll();
                this.runContinuations();

                return true;
            }
        }
    }

    public final boolean trySetCancelled() {
        Object currentLock = this.lock;
        synchronized(currentLock) {
            if (this.completed) {
                return false;
            } else {
                this.completed = true;
                this.cancelled = true;
                this.lock.notifyAll();
                this.runContinuations();

                return true;
            }
        }
    }

    public Session2() {
        this.lock = new Object();
        this.continuations = new ArrayList();
    }

    /**
     * Completes at once with value; an int argument such as 0 selects the cancelled constructor
     * instead.
     */
    public Session2(Boolean value) {
        // this() runs first, so lock and the continuation list exist before completing.
        this();
        this.trySetResult(value);
    }

    static {
        BoltsExecutors executors = BoltsExecutors.INSTANCE;
        executorService = executors.executorService;
        threadLocalHolder = executors.threadLocalHolder;
        TaskExecutor mainExecutor = ExecutorConfig.INSTANCE.mainThreadExecutor;
        new Session2((Boolean)null);
        // Shared pre-completed tasks for the true and false results.
        trueTask = new Session2(true);
        falseTask = new Session2(false);
        new Session2(0);
    }

    // creates an already cancelled task
    public Session2(int marker) {
        this();
        this.trySetCancelled();
    }
}
