/*
 * Binder interface through which a client with a numeric id reports invalidated table names; the
 * descriptor is built by turning each $ in the literal into a dot.
 */
package app.templates2;

import android.os.IInterface;

public
interface MultiInstanceInvalidationService
        extends IInterface
{
    String DESCRIPTOR =
            "androidx$room$IMultiInstanceInvalidationService"
                    .replace(
                            '$',
                            '.');

    void
    onInvalidation(
            int clientId,
            String[] tables);
}
