/*
 * Mutable holder for one queued input buffer's index, offset, time, flags and crypto details,
 * reused through a pool.
 */
package media.codec;

import android.media.MediaCodec;

public final class PendingCryptoInfo {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int flags;
    public int index;
    public int offset;
    public long presentationTimeUs;
}
