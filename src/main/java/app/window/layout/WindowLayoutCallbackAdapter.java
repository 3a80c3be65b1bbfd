/*
 * ListenerRegistry that keeps no listeners. initialize ignores the context and only posts an
 * ActionRunnable wrapping the callback onto the given executor, and addListener does nothing.
 */
package app.window.layout;

import android.content.Context;

import app.filter2.WindowLayoutListener;
import app.media.tasks.ActionRunnable;
import app.referrer.ListenerRegistry;

import java.util.concurrent.Executor;

public class WindowLayoutCallbackAdapter implements ListenerRegistry {
    public WindowLayoutCallbackAdapter() {
    }

    @Override
    public void addListener(WindowLayoutListener listener) {
    }

    @Override
    public void initialize(Context context, Executor executor, WindowLayoutListener callback) {
        executor.execute(new ActionRunnable(22, callback));
    }
}
