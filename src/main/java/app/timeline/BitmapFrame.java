/*
 * Layer content that holds one Bitmap in a public final field.
 */
package app.timeline;

import android.graphics.Bitmap;

public final class BitmapFrame implements LayerContent {
    public final Bitmap bitmap;

    public BitmapFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
