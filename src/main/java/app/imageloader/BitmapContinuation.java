/*
 * Holds the paused state of AppImageLoader.loadBitmap, with slots for the loader, the image
 * source, a context holder, a callback and a Bitmap.
 */
package app.imageloader;

import android.graphics.Bitmap;
import continuations.ContinuationImpl;
import request.ContextHolder;
import request.ImageSource2;

public final class BitmapContinuation extends ContinuationImpl {
    public EmptyCallback L$3;
    public Bitmap L$4;
    public Object result;
    public int label;
    public AppImageLoader L$0;
    public ImageSource2 L$1;
    public ContextHolder L$2;
    public final AppImageLoader this$0;

    public BitmapContinuation(AppImageLoader imageLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadBitmap is static, so the captured loader is passed as its first argument, and this
        // flagged object is passed as its state.
        return AppImageLoader.loadBitmap(this.this$0, null, 0, this);
    }
}
