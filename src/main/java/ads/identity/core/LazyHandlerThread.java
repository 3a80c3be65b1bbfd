/*
 * Creates its Handler on the first getHandler call, bound to this thread's looper, under a lock so
 * concurrent callers share one instance.
 */
package ads.identity.core;

import android.os.Handler;
import android.os.HandlerThread;

/**
 *  Wrapper class to get handler for lazy handler thread.
 */
public final class LazyHandlerThread extends HandlerThread {
    public Handler handler;

    public final Handler getHandler() {
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(getLooper());
            }
        }
        return handler;
    }

    public LazyHandlerThread(String name) {
        super(name);
    }
}
