/*
 * Passes a connectivity change to every entry in the owning ConnectivityReceiver's requestManagers
 * set, on the main thread. The set is copied while holding the receiver's lock and notified
 * outside it, so entries added or removed during a callback do not disturb the current pass.
 */
package app.lifecycle.manager;

import app.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConnectivityBroadcaster implements ConnectivityCallback {
    public final ConnectivityReceiver owner;

    public ConnectivityBroadcaster(ConnectivityReceiver owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        Util.assertMainThread();
        ArrayList listeners;
        ConnectivityReceiver receiver = this.owner;
        synchronized (receiver) {
            listeners = new ArrayList<>((HashSet) receiver.requestManagers);
        }
        Iterator i = listeners.iterator();

        while (i.hasNext()) {
            ((ConnectivityCallback) i.next()).onConnectivityChanged(isConnected);
        }
    }
}
