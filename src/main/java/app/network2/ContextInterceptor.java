package app.network2;

import android.content.Context;

public final class ContextInterceptor implements okhttp3.Interceptor {
    public final SessionManager owner;
    public final Context context;

    public ContextInterceptor(SessionManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * The chain is handed to a ContextInterceptorTask, run blocking the caller's thread; its value is
     * the chain's response.
     */
    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) {
        ContextInterceptorTask coroutineTask = new ContextInterceptorTask(chain, this);
        return coroutineTask.response();
    }
}
