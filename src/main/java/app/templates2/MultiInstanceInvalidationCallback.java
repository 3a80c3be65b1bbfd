/*
 * Binder interface through which a client is told which table names were invalidated; the
 * descriptor is made by replacing each $ in the literal with a dot.
 */
package app.templates2;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback
        extends
        IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace(
            '$',
            '.');

    void onTablesInvalidated(String[] names)
            throws RemoteException;
}
