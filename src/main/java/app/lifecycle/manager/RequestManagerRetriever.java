/*
 * Returns the RequestManager to use for a Context. On the main thread, a HostActivity gets one
 * manager per lifecycle, cached in the lifecycleMap registry and created on first request. Other
 * non-Application context wrappers are unwrapped to their base context and looked up again.
 * Everything else, including calls off the main thread and Application contexts, shares one
 * application-wide manager created lazily with double-checked locking. Each activity served is
 * passed to the registrar chosen in the constructor.
 */
package app.lifecycle.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.e0_2;

import app.appstate.ApplicationLifecycle;
import app.config.FeatureFlags;
import app.host.HostActivity;
import app.host.HostFragmentManager;
import app.registry.ManagerRegistry;
import app.requests.FragmentTreeNode;
import app.requests.RequestManagerFactory;
import app.support.FallbackRegistrar;
import app.tree.EmptyTreeNode;
import app.util.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;

public final class RequestManagerRetriever implements Handler.Callback {

  public static final RequestManagerFactory defaultFactory = new RequestManagerFactory(12);
  /**
   * Volatile so a manager published inside the lock is seen by threads that read it before taking
   * the lock.
   */
  public volatile RequestManager applicationManager;
  public final ManagerRegistry lifecycleMap;
  public final ActivityRegistrar registrar;

  public RequestManagerRetriever() {
    ManagerRegistry registry = new ManagerRegistry();
    registry.managers = new HashMap<>();
    registry.factory = defaultFactory;
    this.lifecycleMap = registry;

    ActivityRegistrar activityRegistrar;
    // DecorViewRegistrar is used only when both flags are set; otherwise a FallbackRegistrar is
    // used.
    if (FeatureFlags.DEFAULT && FeatureFlags.FRAGMENT) {
      activityRegistrar = new DecorViewRegistrar();
    } else {
      activityRegistrar = new FallbackRegistrar(11);
    }

    this.registrar = activityRegistrar;
  }

  /**
   * Walks the chain of base contexts until it finds an Activity, and returns null if the chain
   * ends without one.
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

  public final RequestManager get(Context c) {
    if (c == null) {
      // A null context is rejected before any lookup.
      throw new IllegalArgumentException("You cannot start a load on a null Context");
    }
    char[] charTable = Util.CHAR_TABLE;
    if (Looper.myLooper() == Looper.getMainLooper() && !(c instanceof Application)) {
      if (c instanceof HostActivity) {
        HostActivity activity = (HostActivity) c;
        if (Looper.myLooper() != Looper.getMainLooper()) {
          return get(activity.getApplicationContext());
        }

        if (activity.isDestroyed()) {
          throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }

        this.registrar.register(activity);
        Activity foundActivity = findActivity(activity);
        // True when no Activity is found or the activity is not finishing. Only a new manager
        // created under this condition gets the i() call.
        boolean isVisible = foundActivity == null || !foundActivity.isFinishing();

        Glide glide = Glide.get(activity.getApplicationContext());
        ManagerRegistry registry = this.lifecycleMap;
        e0_2 lifecycle = activity.lifecycle;
        HostFragmentManager fragmentManager = activity.getSupportFragmentManager();
        Util.assertMainThread();
        Util.assertMainThread();
        RequestManager existing = (RequestManager) ((HashMap) registry.managers).get(lifecycle);
        if (existing == null) {
          LifecycleObserverSet observerSet = new LifecycleObserverSet(lifecycle);
          FragmentTreeNode treeNode = new FragmentTreeNode(registry, fragmentManager);
          RequestManager created = new RequestManager(glide, observerSet, treeNode, activity);
          ((HashMap) registry.managers).put(lifecycle, created);
          observerSet.add(new LifecycleRemover(registry, lifecycle));
          if (isVisible) {
            created.i();
          }
          return created;
        }
        return existing;
      }

      if (c instanceof ContextWrapper) {
        ContextWrapper wrapper = (ContextWrapper) c;
        if (wrapper.getBaseContext().getApplicationContext() != null) {
          return this.get(wrapper.getBaseContext());
        }
      }
    }

    // Checked once without the lock and again inside it, so only the first caller builds the
    // application-wide manager.
    if (this.applicationManager == null) {
      synchronized (this) {
        if (this.applicationManager == null) {
          Glide glide = Glide.get(c.getApplicationContext());
          ApplicationLifecycle applicationLifecycle = new ApplicationLifecycle(11);
          EmptyTreeNode treeNode = new EmptyTreeNode(12);
          Context applicationContext = c.getApplicationContext();
          this.applicationManager = new RequestManager(glide, applicationLifecycle, treeNode, applicationContext);
        }
      }
    }

    return this.applicationManager;
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Returning false handles no messages, so a Handler using this callback falls back to its own
    // handleMessage.
    return false;
  }
}
