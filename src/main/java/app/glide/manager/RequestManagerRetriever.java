/*
 * Returns a RequestManager for a Context, choosing between one application-wide manager and one
 * manager per host activity lifecycle. Off the main thread, or for an Application, it returns the
 * lazily built application manager. A HostActivity on the main thread gets a manager kept in
 * RequestManagerStore under its LifecycleRegistry. That manager is created on first use, together
 * with a listener set and a cleaner that removes it on destroy. Other ContextWrappers are
 * unwrapped and retried, and any context left over falls back to the application manager.
 */
package app.glide.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.LifecycleRegistry;

import app.common.DefaultFactory;
import app.config.FirstFrameFlags;
import app.entry.EnumSwitchEntry;
import app.fragment.FragmentRegistry;
import app.fragment.HostActivity;
import app.helpers.Util;
import app.ui.state.ServiceProvider;
import app.sku.SkuVariant;
import app.util.TypedHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final TypedHelper RETRIEVER_FACTORY = new TypedHelper(13);
    /**
     * Built lazily under this object's lock. It is volatile so the unlocked null check sees a
     * fully built manager.
     */
    public volatile RequestManager applicationManager;
    public final RequestManagerStore managers;
    public final ActivityRegistrar rootRegistrar;

    public RequestManagerRetriever() {
        RequestManagerStore requestManagerStore = new RequestManagerStore(RETRIEVER_FACTORY);
        // Uses DecorViewWatcher only when both first-frame flags are set; otherwise it uses the
        // SkuVariant registrar.
        this.rootRegistrar = (FirstFrameFlags.supported && FirstFrameFlags.required) ? new DecorViewWatcher() : new SkuVariant(12);
        this.managers = requestManagerStore;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a wrapper around a wrapper around
     * an activity returns the activity. Reaching a context that is neither an Activity nor a
     * wrapper gives null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final RequestManager get(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        char[] chars = Util.CHARS;
        // Off the main thread every context, even an activity, gets the application manager.
        if (Looper.myLooper() != Looper.getMainLooper() || (context instanceof Application)) {
            if (this.applicationManager == null) {
                synchronized (this) {
                    if (this.applicationManager == null) {
                        Glide glide = Glide.get(context.getApplicationContext());
                        ServiceProvider serviceProvider = new ServiceProvider(12);
                        DefaultFactory defaultFactory = new DefaultFactory(12);
                        Context applicationContext = context.getApplicationContext();
                        this.applicationManager = new RequestManager(glide, serviceProvider, defaultFactory, applicationContext);
                    }
                }
            }
            return this.applicationManager;
        }
        if (context instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) context;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // A destroyed activity is rejected before anything is registered or created for
                // it.
                if (hostActivity.isDestroyed()) {
                    throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                }
                this.rootRegistrar.watch(hostActivity);
                Activity foundActivity = findActivity(hostActivity);
                // If unwrapping finds no Activity, the host is treated as not finishing.
                boolean notFinishing = foundActivity == null || !foundActivity.isFinishing();
                Glide glide = Glide.get(hostActivity.getApplicationContext());
                RequestManagerStore requestManagerStore = this.managers;
                LifecycleRegistry lifecycle = hostActivity.lifecycleRegistry;
                FragmentRegistry fragmentRegistry = hostActivity.getFragmentRegistry();
                Util.assertMainThread();
                Util.assertMainThread();
                // Holds one manager per LifecycleRegistry. A repeat call for the same activity
                // returns the stored manager without calling i again.
                RequestManager requestManager = (RequestManager) ((HashMap) requestManagerStore.requestManagers).get(lifecycle);
                if (requestManager == null) {
                    LifecycleListenerSet lifecycleListenerSet = new LifecycleListenerSet(lifecycle);
                    EnumSwitchEntry enumSwitchEntry = new EnumSwitchEntry(requestManagerStore, fragmentRegistry);
                    requestManager = new RequestManager(glide, lifecycleListenerSet, enumSwitchEntry, hostActivity);
                    ((HashMap) requestManagerStore.requestManagers).put(lifecycle, requestManager);
                    lifecycleListenerSet.addListener(new RequestManagerCleaner(requestManagerStore, lifecycle));
                    // i is called only on a new manager whose host is not finishing.
                    if (notFinishing) {
                        requestManager.i();
                    }
                }
                return requestManager;
            }
            return get(hostActivity.getApplicationContext());
        }
        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // A wrapper is unwrapped only when its base context has an application context, so,
            // for example, a wrapper around a HostActivity recurses into the activity branch.
            // Otherwise the call falls through to the application manager.
            if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                return get(contextWrapper.getBaseContext());
            }
        }
        // Uses the same double-checked creation as the off-main-thread case, for contexts that
        // matched no earlier case.
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    ServiceProvider serviceProvider = new ServiceProvider(12);
                    DefaultFactory defaultFactory = new DefaultFactory(12);
                    Context applicationContext = context.getApplicationContext();
                    this.applicationManager = new RequestManager(glide, serviceProvider, defaultFactory, applicationContext);
                }
            }
        }
        return this.applicationManager;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        return false;
    }
}
