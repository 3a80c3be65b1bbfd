/*
 * A client-side Binder proxy: each method writes its arguments into a pooled Parcel, sends it with
 * binder.transact and reads the reply. Every call keeps the same order: interface token, then
 * arguments, then transact, readException and the result. Both parcels are recycled in finally,
 * even when the call throws. binder must be assigned before any method is called.
 */
package remote;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.customtabs.CustomTabsCallbackStub;
import palette.ColorPaletteRepository;

public final class ServiceProxy implements ServiceInterface {
    /**
     * The remote object that every call is sent through; asBinder returns it unchanged.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final boolean newSession(CustomTabsCallbackStub callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token comes first so that the receiving side can check the interface descriptor
            // before reading arguments. writeStrongInterface then passes the callback as a Binder
            // reference.
            parcel.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            // The transaction code picks the remote method. Flag 0 makes this a two-way call that
            // waits for the reply.
            binder.transact(3, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before any result is
            // read.
            reply.readException();
            // Any non-zero int means true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    public final boolean mayLaunchUrl(CustomTabsCallbackStub callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            // The arguments must be written in the same order the remote side reads them.
            ColorPaletteRepository.writeOptional(parcel, uri);
            ColorPaletteRepository.writeOptional(parcel, bundle);
            binder.transact(11, parcel, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    public final boolean warmup() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            parcel.writeLong(0L);
            binder.transact(2, parcel, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    public final int postMessage(CustomTabsCallbackStub callback, String message, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            parcel.writeString(message);
            ColorPaletteRepository.writeOptional(parcel, bundle);
            binder.transact(8, parcel, reply, 0);
            reply.readException();
            // Returns the raw int instead of turning it into a boolean.
            return reply.readInt();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    public final boolean validateRelationship(CustomTabsCallbackStub callback, Uri uri) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            ColorPaletteRepository.writeOptional(parcel, uri);
            binder.transact(7, parcel, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }
}
