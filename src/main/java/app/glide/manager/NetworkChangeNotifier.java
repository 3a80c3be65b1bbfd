/*
 * Passes a connectivity change from the monitor's callback to every listener in the monitor's set,
 * and must run on the main thread.
 */
package app.glide.manager;

import app.helpers.Util;

import java.util.ArrayList;
import java.util.HashSet;

public final class NetworkChangeNotifier implements NetworkChangeListener {
    public final ConnectivityHub holder;

    public NetworkChangeNotifier(ConnectivityHub connectivityHub) {
        this.holder = connectivityHub;
    }

    @Override // app.glide.manager.NetworkChangeListener
    public void onConnectivityChanged(boolean isConnected) {
        Util.assertMainThread();
        ArrayList arrayList;
        synchronized (this.holder) {
            // The set is copied under the holder's lock, the same lock trackers use to edit it,
            // and the listeners are called after that lock is released.
            arrayList = new ArrayList((HashSet) this.holder.payload);
        }
        for (Object listener : arrayList) {
            ((NetworkChangeListener) listener).onConnectivityChanged(isConnected);
        }
    }
}
