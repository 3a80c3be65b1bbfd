package app.project.sync2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.network2.SharedAccess;
import app.network2.UserSessionManager;
import api.service.SoundApi;

/**
 * Holds one project's Android Context together with its SharedAccess, SoundApi and
 * UserSessionManager dependencies. It also keeps three listener lists and a state flow that starts
 * at ActionClickListener.Idle. The context's ContentResolver is held only through a WeakReference.
 */
public final class ProjectContext {

    public final Context context;
    /**
     * All three lists start empty and stay mutable; final fixes which list object each field
     * points to, not what the list contains.
     */
    public final ArrayList listenersA = new ArrayList();
    public final ArrayList listenersB = new ArrayList();
    public final ArrayList listenersC = new ArrayList();
    public final SharedAccess resolver;
    public final SoundApi store;
    public final UserSessionManager repository;
    public final MutableStateFlow stateFlow;
    public final WeakReference resolverRef;

    public ProjectContext(Context context, SharedAccess sharedAccess, SoundApi soundApi, UserSessionManager userSessionManager) {
        this.context = context;
        this.resolver = sharedAccess;
        this.store = soundApi;
        this.repository = userSessionManager;
        this.stateFlow = FlowFactory.stateOf(ActionClickListener.Idle);
        // context is used here, so a null context fails at construction instead of later.
        this.resolverRef = new WeakReference(context.getContentResolver());
    }
}
