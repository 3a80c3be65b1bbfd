/*
 * Turns the raw binder from a service bind into a service interface and passes it, with the
 * component name, to the subclass as a CustomTabsClientSession. applicationContext must be set
 * before the system connects.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * <p>
 * Wraps the bound Custom Tabs service in a {@link CustomTabsClientSession}
 * once the connection is established.
 * </p>
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context applicationContext;

    public abstract void onCustomTabsServiceConnected(CustomTabsClientSession customTabsClient);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A connection that arrives before applicationContext is assigned throws
        // IllegalStateException instead of creating a session.
        if (this.applicationContext != null) {
            int i = b.c_2.g;
            b.d_2 d_2Var = null;
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(b.d_2.b_3);
                // An in-process object implementing b.d_2 is used directly; any other binder is
                // wrapped in a b.b_2 that holds it in g. A null binder leaves the service null.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof b.d_2)) {
                    b.b_2 b_2Var = new b.b_2();
                    b_2Var.g = iBinder;
                    d_2Var = b_2Var;
                } else {
                    d_2Var = (b.d_2) queryLocalInterface;
                }
            }
            onCustomTabsServiceConnected(new CustomTabsClientSession(d_2Var, componentName));
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
