/*
 * Owns a fixed pool of four threads, a lock object and a main Handler field that is not set in
 * this class. It also builds a Handler for any given Looper, using the platform helper on API 28
 * and later and reflection below that.
 */
package app.dispatch6;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.arch.TaskExecutor;
import app.concurrent.PoolThreadFactory;
import app.platform.compat.PlatformCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerProvider extends TaskExecutor
{
    public final Object lock = new Object();

    /**
     * DispatchExecutor mode 0 submits its tasks here, so at most four run at once and the rest
     * wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());

    public volatile Handler mainHandler;

    // Below API 28 the (Looper, Callback, boolean) constructor is reached reflectively; a plain Handler is the fallback.
    public static Handler createHandler(Looper looper)
    {
        if (Build.VERSION.SDK_INT >= 28)
        {
            return PlatformCompat.createAsyncHandlerForLooper(looper);
        }
        try
        {
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e)
        {
            return new Handler(looper);
        } catch (InvocationTargetException unused)
        {
            return new Handler(looper);
        }
    }
}
