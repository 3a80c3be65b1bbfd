/*
 * Contract for bitmap loading: create a request per key, receive the finished bitmap with a map,
 * and report status changes.
 */
package bitmaps;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapLoadCallback {
    BitmapValue createRequest(ParcelableKey ParcelableKey);

    void onBitmapReady(ParcelableKey ParcelableKey, Bitmap bitmap, Map map);

    void onStatusChanged(int i);
}
