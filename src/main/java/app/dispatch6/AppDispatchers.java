/*
 * Lazily creates one shared dispatcher holder that carries a HandlerProvider and can tell whether
 * the caller is on the main thread.
 */
package app.dispatch6;

import android.os.Looper;

import app.arch.TaskExecutor;

public final class AppDispatchers extends TaskExecutor
{
    public static volatile AppDispatchers instance;

    public static final DispatchExecutor mainExecutor = new DispatchExecutor(0);

    public final HandlerProvider handlers = new HandlerProvider();

    public static AppDispatchers getInstance()
    {
        if (instance != null){
            return instance;
        }

        synchronized (AppDispatchers.class)
        {
            // Rechecked under the lock so that threads racing past the first check still create
            // only one instance.
            if (instance == null)
            {
                instance = new AppDispatchers();
            }
        }
        return instance;
    }

    public final boolean isMainThread()
    {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
