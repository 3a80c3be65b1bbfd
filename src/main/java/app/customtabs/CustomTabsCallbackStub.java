/*
 * Receives Custom Tabs callback transactions over Binder, reads each one's arguments from the
 * parcel, and, when a listener was given, posts a task with this stub and those arguments to a
 * main-looper Handler, so the work runs on the main thread in arrival order. Transaction 7 instead
 * calls the listener directly on the Binder thread and returns its Bundle in the reply. With no
 * listener, every known transaction is still read and accepted, but nothing is dispatched.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.dispatch7.TaskRunner;
import app.tasks.BundleTask;
import app.view.compat.ViewUtilsBase;

/**
 * <p>
 * Binder that receives Custom Tabs callback transactions and, when a listener
 * is set, hands them to the main thread.
 * </p>
 */
public final class CustomTabsCallbackStub extends Binder implements b.a_2 {
    /**
     * May be null; each case checks it before posting or calling, and a null listener turns the
     * transaction into a no-op that still returns true.
     */
    public final CallbackListener callback;
    public final Handler handler;

    public CustomTabsCallbackStub(CallbackListener callback) {
        super();
        this.callback = callback;
        // Registers this object under the descriptor b.a_2.a, so a same-process
        // queryLocalInterface lookup with that descriptor returns this stub itself rather than a
        // proxy.
        attachInterface(this, b.a_2.a);
        // Bound to the main looper, so posted tasks run on the main thread whichever Binder thread
        // onTransact runs on.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String descriptor = b.a_2.a;
        // Codes 1 through 16777215 must start with the interface token; enforceInterface compares
        // it with the descriptor and throws SecurityException on a mismatch, and other codes skip
        // this check.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(descriptor);
        }
        // This code is answered with the descriptor itself and never reaches the switch.
        if (i == 1598968902) {
            parcel2.writeString(descriptor);
            return true;
        }
        Bundle bundle;
        switch (i) {
            case 2: {
                // Arguments are read in the exact order the sender wrote them; moving any read
                // shifts every later one.
                int readInt = parcel.readInt();
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new BundleTask(readInt, bundle2, this));
                return true;
            }
            case 3: {
                String readString = parcel.readString();
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new NavigationTask(this, readString, bundle2, 0));
                return true;
            }
            case 4: {
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback != null) {
                    this.handler.post(new TaskRunner(this, 17, bundle2));
                }
                // Codes 4, 5 and 7 write a no-exception header to the reply; the other handled
                // codes leave the reply empty.
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                String readString = parcel.readString();
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback != null) {
                    this.handler.post(new NavigationTask(this, readString, bundle2, 1));
                }
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                int readInt = parcel.readInt();
                Uri uri = (Uri) ViewUtilsBase.readNullableParcelable(parcel, Uri.CREATOR);
                // The flag travels as an int; any nonzero value reads as true.
                boolean z = parcel.readInt() != 0;
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new RelationshipTask(this, readInt, uri, z, bundle2));
                return true;
            }
            case 7: {
                String readString = parcel.readString();
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    bundle = null;
                } else {
                    // Runs synchronously on the Binder thread rather than through the handler,
                    // because its Bundle has to go back in the reply.
                    bundle = this.callback.callbackWithResult(readString, bundle2);
                }
                parcel2.writeNoException();
                // A leading int tells the caller whether a Bundle follows: 0 for none, or 1
                // followed by the Bundle written with flag 1.
                if (bundle == null) {
                    parcel2.writeInt(0);
                    return true;
                }
                parcel2.writeInt(1);
                bundle.writeToParcel(parcel2, 1);
                return true;
            }
            case 8: {
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new PageScrollTask(this, readInt, readInt2, bundle2));
                return true;
            }
            case 9: {
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                // Codes 9, 11 and 12 all post a CallbackTask with a Bundle, told apart by the
                // first argument 1, 3 and 0.
                this.handler.post(new CallbackTask(1, bundle2, this));
                return true;
            }
            case 10: {
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                int readInt5 = parcel.readInt();
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new CallbackTask(this, readInt, readInt2, readInt3, readInt4, readInt5, bundle2));
                return true;
            }
            case 11: {
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new CallbackTask(3, bundle2, this));
                return true;
            }
            case 12: {
                Bundle bundle2 = (Bundle) ViewUtilsBase.readNullableParcelable(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new CallbackTask(0, bundle2, this));
                return true;
            }
            default:
                // Unlisted codes go to Binder's own handling.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
