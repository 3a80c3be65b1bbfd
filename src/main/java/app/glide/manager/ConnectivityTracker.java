/*
 * Links one request manager to the shared connectivity monitor while it is started. start adds the
 * manager to the monitor's listener set and asks the monitor to register its callback. stop
 * removes the manager and unregisters the callback once the set is empty. Both run under the
 * monitor's own lock, which NetworkChangeNotifier also takes to copy the set.
 */
package app.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import app.network.NetworkCallbackHolder;
import app.supplier.CachedSupplier;

import com.bumptech.glide.m_2;
import com.google.android.gms.internal.ads.kb_2;

import java.util.HashSet;

public final class ConnectivityTracker implements StartStopListener {
    public final Context context;
    public final m_2 requestManager;

    public ConnectivityTracker(Context context, m_2 requestManager) {
        // Keeps only the application context, which is also what getInstance builds the singleton
        // from.
        this.context = context.getApplicationContext();
        this.requestManager = requestManager;
    }

    @Override // app.glide.manager.StartStopListener
    public void onDestroy() {
    }

    @Override // app.glide.manager.StartStopListener
    public void start() {
        ConnectivityHub connectivityHub = ConnectivityHub.getInstance(this.context);
        m_2 listener = this.requestManager;
        synchronized (connectivityHub) {
            ((HashSet) connectivityHub.payload).add(listener);
            connectivityHub.registerNetworkCallback();
        }
    }

    @Override // app.glide.manager.StartStopListener
    public void stop() {
        ConnectivityHub connectivityHub = ConnectivityHub.getInstance(this.context);
        m_2 listener = this.requestManager;
        synchronized (connectivityHub) {
            ((HashSet) connectivityHub.payload).remove(listener);
            // Clearing enabled lets the next start register the callback again.
            if (connectivityHub.enabled && ((HashSet) connectivityHub.payload).isEmpty()) {
                NetworkCallbackHolder callbackHolder = (NetworkCallbackHolder) connectivityHub.delegate;
                ((ConnectivityManager) ((CachedSupplier) callbackHolder.managerSupplier).get()).unregisterNetworkCallback((kb_2) callbackHolder.networkCallback);
                connectivityHub.enabled = false;
            }
        }
    }
}
