/*
 * An Executor whose behaviour is fixed by the integer kind given at construction, with target
 * holding whatever object that kind needs. Kind 0 posts to a MainThreadDispatcher's main Handler.
 * Kind 1 runs tasks inline on the calling thread and tracks the nesting depth in a ThreadLocal.
 * Kind 2 wraps each task and forwards it to another Executor, and kind 3 queues it on a ServiceHub
 * worker. Every other kind posts through an ar0 handler, and decrementDepth undoes the depth step
 * that kind 1 adds.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.ar0;

import java.util.concurrent.Executor;

import app.dispatch8.ServiceComponent;
import app.dispatch8.ServiceHub;
import app.dispatch8.WorkerThread;
import app.executors.BackgroundExecutors;
import app.tasks.WrappedRunnable;

public final class DispatchExecutor implements Executor {
    /**
     * Chooses the branch in execute: 0 to 3 have their own cases, and every other value, including
     * 4, falls to the ar0 branch.
     */
    public final int kind;
    /**
     * Cast in execute according to kind (a ThreadLocal of Integer for 1, an Executor for 2, a
     * ServiceComponent for 3), so it must match the kind or execute throws ClassCastException.
     */
    public Object target;

    /**
     * Lowers this thread's depth by one and removes the entry when it reaches zero, so an idle
     * thread keeps no value: depth 1 becomes 0 and is removed, depth 3 becomes 2 and is stored. It
     * is meant to follow an increment; with no entry, null counts as 0 and -1 is stored.
     */
    public void decrementDepth() {
        ThreadLocal taskDepth = (ThreadLocal) this.target;
        Integer current = (Integer) taskDepth.get();
        int depth = (current == null ? Integer.valueOf(0) : current).intValue() - 1;
        if (depth == 0) {
            taskDepth.remove();
        } else {
            taskDepth.set(depth);
        }

    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                final Handler mainHandler = ((MainThreadDispatcher) target).mainHandler;
                mainHandler.post(runnable);
            }
            break;
            case 1: {
                final ThreadLocal taskDepth = (ThreadLocal) this.target;
                final Integer n = (Integer) taskDepth.get();
                // A thread with no entry counts as depth 0, so the outermost call stores depth 1.
                final int intValue = (n == null) ? Integer.valueOf(0) : n;

                final int depth = intValue + 1;
                taskDepth.set(depth);
                // Runs inline until the nesting gets deeper than 15, then hands off to the background executor.
                try {
                    if (depth <= 15) {
                        runnable.run();
                    } else {
                        // Example: a task that keeps submitting to this executor from inside run
                        // reaches depth 16 on its sixteenth nested call, which goes to the
                        // background executor so the call stack can unwind.
                        BackgroundExecutors.shared.background.execute(runnable);
                    }
                } finally {
                    // The finally block restores the depth even when run throws, so a failing task
                    // cannot leave the count raised for later calls on this thread.
                    decrementDepth();
                }
            }
            break;
            case 2:
                ((Executor) this.target).execute(new WrappedRunnable(runnable, 2));
                break;
            case 3: {
                final ServiceComponent component = (ServiceComponent) this.target;
                final ServiceHub hub = (ServiceHub) component.owner;
                final WorkerThread worker = hub.worker;
                // The check runs before enqueue, so whatever checkActive enforces on the worker
                // holds before the task is queued.
                ServiceHub.checkActive(worker);
                worker.enqueue(runnable);
                break;
            }
            default: {
                // Kind 4 and any other unmatched kind end up here.
                ar0 handler = (ar0) this.target;
                handler.post(runnable);
            }
        }
    }

    public DispatchExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 4 builds its own target, an ar0 on the main looper with arguments 5 and false;
     * every other kind leaves target null, so target has to be assigned before execute is called.
     */
    public DispatchExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                Looper mainLooper = Looper.getMainLooper();
                ar0 handler = new ar0(mainLooper, 5, false);
                Looper.getMainLooper();
                this.target = handler;
                break;
            }
            default:
                break;
        }
    }
}
