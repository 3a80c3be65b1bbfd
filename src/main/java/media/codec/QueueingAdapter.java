/*
 * Lifecycle and input-queueing calls for an adapter: start, queue input or parameters, surface
 * stored errors, flush and shut down.
 */
package media.codec;

import android.os.Bundle;

import com.google.android.gms.internal.ads.z81;

public interface QueueingAdapter {
    void setParameters(Bundle bundle);

    void maybeThrowError();

    void queueSecureInputBuffer(int index, z81 cryptoData, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int offset, int flags, long presentationTimeUs);

    void flush();

    void shutdown();

    void start();
}
