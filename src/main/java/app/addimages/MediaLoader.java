/*
 * Runs one of two blocking loads as a coroutine body, picked by the variant field. Variant 0 opens
 * the source with a MediaMetadataRetriever and returns its duration metadata as a Long. Variant 1
 * opens the source as a URL and decodes the response into a Bitmap. create builds a fresh instance
 * with the same source for a given continuation, and invoke runs that copy's invokeSuspend. Both
 * fields are final, and neither branch suspends.
 */
package app.addimages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.LruCache;

import dp.t1_2;

import fj0.f0_2;

import java.io.InputStream;
import java.net.URL;

import lk0.y_2;

// Variant 0 reads the duration of a media source, variant 1 downloads a bitmap from a URL
public final class MediaLoader extends lj0.i_2 implements uj0.e_2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 is the duration read and every
     * other value is the bitmap download. create rewrites any non-zero value to 1.
     */
    public final int variant;
    public final String source;

    public MediaLoader(int variant, String source, jj0.c_2 continuation) {
        super(2, continuation);
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final jj0.c_2 create(Object obj, jj0.c_2 continuation) {
        switch (this.variant) {
            case 0:
                return new MediaLoader(0, this.source, continuation);
            default:
                return new MediaLoader(1, this.source, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each call works on a new instance from create and passes f0_2.a as the resume
                // value.
                return ((MediaLoader) create((y_2) obj, (jj0.c_2) obj2)).invokeSuspend(f0_2.a);
            default:
                return ((MediaLoader) create((y_2) obj, (jj0.c_2) obj2)).invokeSuspend(f0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                kj0.a_2 coroutineSingletons = kj0.a_2.COROUTINE_SUSPENDED;
                xj.h_2.z(obj);
                LruCache lruCache = ReferenceDurationCache.durationCache;
                try {
                    MediaMetadataRetriever metadataRetriever = new xr.w_2();
                    try {
                        metadataRetriever.setDataSource(this.source, gj0.t_2.g);
                        // METADATA_KEY_DURATION yields a string or null, and a missing value gives
                        // a null result without calling dk0.u_2.U.
                        String durationText = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        result = durationText != null ? dk0.u_2.U(durationText) : null;
                    } catch (Throwable th) {
                        // fm.e_2.e receives the retriever on both paths: with the thrown error
                        // here before rethrowing, and with null after success.
                        fm.e_2.e(metadataRetriever, th);
                        throw th;
                    }
                    fm.e_2.e(metadataRetriever, null);
                } catch (Throwable th) {
                    // Any Throwable from construction, setDataSource or the inner handler goes
                    // through xj.h_2.j. The return below yields null for an fj0.m_2 result and
                    // casts anything else to Long.
                    result = xj.h_2.j(th);
                }
                return (Long) (result instanceof fj0.m_2 ? null : result);
            default:
                kj0.a_2 coroutineSingletons2 = kj0.a_2.COROUTINE_SUSPENDED;
                xj.h_2.z(obj);
                try {
                    // The source must be a full URL string; a malformed one throws
                    // MalformedURLException, which the Exception handler below reports and turns
                    // into null.
                    InputStream inputStream = new URL(this.source).openConnection().getInputStream();
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (Throwable th) {
                        t1_2.g(inputStream, th);
                        throw th;
                    }
                    // t1_2.g receives the stream after decoding as well as on failure, mirroring
                    // the retriever handling above.
                    t1_2.g(inputStream, null);
                    // BitmapFactory.decodeStream returns null for data it cannot decode, so
                    // undecodable content returns null without reaching the glide call.
                    if (bitmap != null) {
                        return com.bumptech.glide.f_2.J(bitmap);
                    }
                    return null;
                } catch (Exception e) {
                    // Only Exception is caught here, so Errors escape. Each caught exception goes
                    // to wo.b_2.a().b before null is returned.
                    wo.b_2.a().b(e);
                    return null;
                }
        }
    }
}
