/*
 * Executor whose kind decides where each command runs. A command can be posted to an
 * ExecutorDispatcher's main handler, run inline under a per-thread depth limit, wrapped and
 * forwarded to another executor, queued on a task queue, or posted to a handler. The value field
 * holds whatever the chosen kind needs and is cast without a check in execute.
 */
package app.concurrent;

import android.os.Looper;

import com.google.android.gms.internal.ads.ar0;

import java.util.concurrent.Executor;

import app.execution.ExecutionWrapper;
import app.parcel2.Task;
import app.parcel2.TaskHolder;
import app.parcel2.TaskQueue;
import app.task2.BoltsExecutors;

public final class TaskExecutor implements Executor {
    public final int kind;
    public Object value;

    public TaskExecutor(int value_kind, Object value) {
        this.kind = value_kind;
        this.value = value;
    }

    /**
     * Only kind 4 gets a value here, a handler on the main looper; for other kinds value stays
     * null, so their execute paths need the two-argument constructor.
     */
    public TaskExecutor(int value_kind) {
        this.kind = value_kind;
        switch (value_kind) {
            case 4:
                ar0 handler = new ar0(Looper.getMainLooper(), 5, false);
                Looper.getMainLooper();
                value = handler;
                return;
            default:
                return;
        }
    }

    /**
     * Undoes one depth increment on this thread's counter. Reaching 0 removes the entry instead of
     * storing 0, so for example 1 is removed while 16 becomes 15.
     */
    public void decrementDepth() {
        ThreadLocal optionalDep = (ThreadLocal) this.value;
        Integer value = (Integer) optionalDep.get();
        int parcelerDe = (value == null ? Integer.valueOf(0) : value).intValue() - 1;
        if (parcelerDe == 0) {
            optionalDep.remove();
            return;
        }
        optionalDep.set(parcelerDe);
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((ExecutorDispatcher) this.value).mainHandler.post(command);
                return;
            case 1:
                // Runs inline until the nesting depth passes 15, then hands off to the background executor.
                ThreadLocal optionalDep = (ThreadLocal) this.value;
                Integer value = (Integer) optionalDep.get();
                // For example, the first call on a thread reads null, stores 1 and runs inline;
                // the sixteenth nested call stores 16 and goes to the background executor.
                int parcelerDe = (value == null ? Integer.valueOf(0) : value).intValue() + 1;
                optionalDep.set(parcelerDe);
                try {
                    if (parcelerDe > 15) {
                        BoltsExecutors.INSTANCE.background.execute(command);
                    } else {
                        command.run();
                    }
                    return;
                } finally {
                    // Runs even if the command throws, which keeps the counter balanced.
                    this.decrementDepth();
                }
            case 2:
                ((Executor) this.value).execute(new ExecutionWrapper(command, 1));
                return;
            case 3:
                // Commands go to the queue held by the holder's owner, which must be a TaskQueue.
                Task lock = ((TaskQueue) ((TaskHolder) this.value).owner).queue;
                TaskQueue.checkOwner(lock);
                lock.enqueue(command);
                return;
            // Kind 4 and any other unlisted kind post through the handler stored in value.
            default:
                ((ar0) this.value).post(command);
                return;
        }
    }
}
