/*
 * Reacts to activity lifecycle callbacks that arrive through a dynamic proxy. Only
 * onActivityResumed and onActivityPaused do any work, and every other method returns null. Both of
 * those paths read the clock, build a runnable that carries the linked LinkHandler and the
 * timestamp, and post it to the tracker's worker thread, so the real handling runs off the calling
 * thread.
 */
package session;

import com.google.android.gms.internal.ads.sv_2;
import com.google.android.gms.internal.ads.z_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.media5.TextPositionCompanion;

public final class ActivityLifecycleHandler implements InvocationHandler {
    public final LinkHandler session;
    public static final int ZERO = 0;

    static {
        String simpleName = ActivityLifecycleHandler.class.getSimpleName();
        new TextPositionCompanion(simpleName);
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] args) {
        LinkHandler linkHandler = this.session;
        SessionTracker sessionTracker = linkHandler.tracker;
        String name = method.getName();
        // On resume, the negation of the current Codec flag is passed along with the timestamp.
        if ("onActivityResumed".equals(name)) {
            long now = ValueHolder.clock.now();
            SessionTracker.instance.config.getClass();
            Boolean noPendingUri = !Codec.current().flag;
            sessionTracker.postToWorker(new z_2(linkHandler, noPendingUri, now, 3));
            return null;
        }
        if (!"onActivityPaused".equals(method.getName())) {
            return null;
        }
        long now2 = ValueHolder.clock.now();
        Codec current = Codec.current();
        current.getClass();
        Codec codec = Codec.DEFAULT;
        // On pause, the current Codec's flag and uri are cleared before posting, so a later
        // sendSessionStart sees no pending uri.
        current.flag = false;
        current.uri = null;
        sessionTracker.postToWorker(new sv_2(linkHandler, now2, 1));
        return null;
    }

    public ActivityLifecycleHandler(LinkHandler linkHandler) {
        this.session = linkHandler;
        // The handler is marked as attached as soon as a proxy handler is built for it.
        linkHandler.attached = true;
    }
}
