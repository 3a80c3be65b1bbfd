/*
 * Contract an image consumer implements to show placeholders, receive loaded bitmaps with
 * metadata, and resolve requests.
 */
package app.image;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageTarget {
    void showPlaceholder(int result);
    void onBitmapLoaded(ImageRequest request, Bitmap bitmap, Map metadata);
    ImageResult obtainRequest(ImageRequest request);
}
