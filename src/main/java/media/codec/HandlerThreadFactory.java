/*
 * Supplies a new, unstarted HandlerThread on each get call, named from the track type with one of
 * two prefixes chosen by variant.
 */
package media.codec;

import android.os.HandlerThread;

import com.google.android.gms.internal.ads.yj1;

import supply.ObjectFactory;

public final class HandlerThreadFactory implements ObjectFactory {
    public final int variant;
    public final int trackType;

    public HandlerThreadFactory(int trackType, int variant) {
        this.variant = variant;
        this.trackType = trackType;
    }

    @Override
    public final Object get() {
        // Variant 0 gets the async-adapter prefix; any other variant gets the queueing-thread
        // prefix.
        switch (this.variant) {
            case 0:
                return new HandlerThread(yj1.J(this.trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(yj1.J(this.trackType, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
