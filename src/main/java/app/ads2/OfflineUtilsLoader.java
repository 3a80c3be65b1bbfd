/*
 * Gets an offline-utils object for the stored context and request through a remote creator, and
 * returns null whenever the creator cannot be reached or the call fails. loadOfflineUtils finds
 * the creator from a binder loaded by class name, while runWithRequest has a supplied
 * MediaSourceHolder build the result from the same context and request.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fn_2;
import com.google.android.gms.internal.ads.hp_2;
import com.google.android.gms.internal.ads.ip_2;
import com.google.android.gms.internal.ads.jp_2;

public final class OfflineUtilsLoader extends ColorPickerCancelListener {
    public final Context context;
    public final fn_2 request;

    public OfflineUtilsLoader(ConfigHolder configHolder, Context context, fn_2 request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public final Object getDefault() {
        return null;
    }

    @Override
    public final Object loadOfflineUtils() {
        wrapping.ValueWrapper wrapped = new wrapping.ValueWrapper(context);
        jp_2 offlineUtilsCreator;
        try {
            android.os.IBinder binder = (android.os.IBinder) loading.RemoteLoader.forContext(context).load("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            int i = ip_2.g;
            if (binder == null) {
                offlineUtilsCreator = null;
            } else {
                android.os.IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // A binder in the same process returns its local object directly; any other binder
                // is wrapped in a proxy keyed by the interface descriptor.
                offlineUtilsCreator = queryLocalInterface instanceof jp_2 ? (jp_2) queryLocalInterface : new hp_2(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
            }
        } catch (Exception e) {
            // Any failure while obtaining the creator yields no result.
            return null;
        }
        try {
            // When the loaded binder was null the creator is null too, so this call throws
            // NullPointerException and the catch turns that into a null result.
            return ((hp_2) offlineUtilsCreator).X2(wrapped, request);
        } catch (RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object runWithRequest(MediaSourceHolder mediaSourceHolder) {
        return mediaSourceHolder.createOfflineUtils(new wrapping.ValueWrapper(context), request, 253410000);
    }
}
