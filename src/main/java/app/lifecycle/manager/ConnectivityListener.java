/*
 * Ties the stored requestManager's membership in the shared ConnectivityReceiver to a lifecycle.
 * onStart adds it to the receiver's requestManagers set and then calls updateRegistration. onStop
 * removes it. When that leaves the set empty while the receiver is marked connected, onStop
 * unregisters the network callback through the registration's ConnectivityManager and clears the
 * flag. Both steps run under the receiver's lock, so set changes and registration changes stay
 * together.
 */
package app.lifecycle.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import app.net.CallbackRegistration;
import app.supply.ServiceProvider;

import com.google.android.gms.internal.ads.jb_2;

import java.util.HashSet;

public final class ConnectivityListener implements ActivityLifecycleListener {

  public final Context appContext;
  public final com.bumptech.glide.l requestManager;

  public ConnectivityListener(Context context, com.bumptech.glide.l requestManager) {
    // Only the application context is kept, and getInstance receives it on every start and stop.
    appContext = context.getApplicationContext();
    this.requestManager = requestManager;
  }

  @Override
  public final void onStart() {
    ConnectivityReceiver instance = ConnectivityReceiver.getInstance(this.appContext);
    com.bumptech.glide.l m = requestManager;
    synchronized (instance) {
      ((HashSet) instance.requestManagers).add(m);
      instance.updateRegistration();
    }
  }

  @Override
  public final void onStop() {
    ConnectivityReceiver instance = ConnectivityReceiver.getInstance(this.appContext);
    com.bumptech.glide.l m = requestManager;
    synchronized (instance) {
      ((HashSet) instance.requestManagers).remove(m);
      // The connected check ensures the unregister runs once per registration, not on every stop
      // after the set empties.
      if (instance.connected && ((HashSet) instance.requestManagers).isEmpty()) {
        CallbackRegistration registration = (CallbackRegistration) instance.registration;
        ((ConnectivityManager) ((ServiceProvider) registration.connectivityManagerProvider).get())
            .unregisterNetworkCallback((jb_2) registration.networkCallback);
        instance.connected = false;
      }
    }
  }

  @Override
  public final void onDestroy() {
  }
}
