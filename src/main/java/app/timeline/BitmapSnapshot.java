/*
 * Layer content that carries a single Bitmap, exposed as a final field.
 */
package app.timeline;

import android.graphics.Bitmap;

public final class BitmapSnapshot implements LayerContent {
    public final Bitmap bitmap;

    public BitmapSnapshot(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
