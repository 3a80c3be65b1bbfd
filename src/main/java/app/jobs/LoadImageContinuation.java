/*
 * Saved state for a suspended FlagHolder.loadImage call, holding the context, uri, limit, width
 * and height across suspension.
 */
package app.jobs;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadImageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Context context;
    public Uri uri;
    public long limit;
    public int width;
    public int height;

    public LoadImageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadImage with null and zero arguments, passing this continuation, whose label
        // has the sign bit set to mark resumption.
        return FlagHolder.loadImage(null, null, 0L, null, 0, this);
    }
}
