/*
 * Lets a PostTarget's onRun be driven as a Runnable, and builds a Scheduler that holds this object
 * both directly and wrapped in a Task. postToMainThread may be called from any thread. It hands a
 * value to the Android main thread through one Handler shared by every instance, created once
 * under the class lock. A new instance starts with state 1 and both flags false.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import loading.PostTarget;

import app.core.GenAiPriceCoefficientsSerializer;

import scheduling.Scheduler;

public final class MainThreadPoster implements Runnable {
    /**
     * Shared by all instances; it is read and written only inside the class-level lock in
     * postToMainThread.
     */
    public static Handler mainHandler;
    public final PostTarget callback;
    public final Scheduler scheduler;
    public volatile int state;
    public final AtomicBoolean started;
    public final AtomicBoolean stopped;

    public MainThreadPoster(PostTarget callback) {
        this.state = 1;
        this.started = new AtomicBoolean();
        this.stopped = new AtomicBoolean();
        this.callback = callback;
        // Runs last in the constructor, so callback and both flags are already set when the
        // scheduler receives this.
        this.scheduler = new Scheduler(this, new Task(8, this), 1);
    }

    public final void postToMainThread(Object value) {
        Handler handler;
        // The shared main-thread handler is created lazily on first use.
        synchronized (MainThreadPoster.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            // Copying into a local lets the post below run outside the lock without reading the
            // static field again.
            handler = mainHandler;
        }
        // The value is wrapped with this poster and the code 27, then queued on the main looper.
        handler.post(new GenAiPriceCoefficientsSerializer(this, 27, value));
    }

    @Override
    public final void run() {
        // Each run call triggers exactly one onRun on the stored callback.
        this.callback.onRun();
    }
}
