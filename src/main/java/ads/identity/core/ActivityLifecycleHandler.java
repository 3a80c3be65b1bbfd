/*
 * Reacts to activity resume and pause callbacks delivered through a reflective proxy and forwards
 * a timestamped task for each to the session's worker thread. On resume the task carries whether
 * the activity was opened without a link. On pause the shared link state is cleared before the
 * task is posted. Any other method name is ignored.
 */
package ads.identity.core;

import com.google.android.gms.internal.ads.sv_2;
import com.google.android.gms.internal.ads.z_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import logging.Logger;

public final class ActivityLifecycleHandler implements InvocationHandler {
    public static final int version;

    public final SessionState sessionState;

    static {
        version = 0;
        String simpleName = ActivityLifecycleHandler.class.getSimpleName();
        new Logger(simpleName);
    }

    public ActivityLifecycleHandler(SessionState sessionState) {
        this.sessionState = sessionState;
        // The flag on the shared state records that a handler now exists for it.
        sessionState.lifecycleHandlerAttached = true;
    }

    @Override
    public final Object invoke(Object o, Method m, Object[] args) {
        SessionState state = this.sessionState;
        SingularSession singularSession = state.session;

        if ("onActivityResumed".equals(m.getName())) {
            long responseTimeMillis = Util.clock.now();
            // True when the activity was not opened through a link.
            Boolean b = !ActivityLinkState.getInstance().openedWithLink;
            singularSession.postToWorker(new z_2(state, b, responseTimeMillis, 3));
        } else if ("onActivityPaused".equals(m.getName())) {
            long responseTimeMillis = Util.clock.now();
            // the link that opened the app no longer applies once it is paused
            ActivityLinkState linkState = ActivityLinkState.getInstance();
            linkState.openedWithLink = Boolean.FALSE;
            linkState.linkUri = null;
            singularSession.postToWorker(new sv_2(state, responseTimeMillis, 1));
        }

        // Null is returned for every method, which matches the void lifecycle callbacks.
        return null;
    }
}
