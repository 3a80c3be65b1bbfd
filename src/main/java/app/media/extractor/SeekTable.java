/*
 * Passes a timestamp converter, a timestamp seeker, a duration, floor and ceiling timestamps and
 * positions, and a bytes-per-frame count to its parent constructor unchanged. It also offers a
 * static helper that reads a big-endian 32-bit integer from a byte array.
 */
package app.media.extractor;

import app.media.core.TimestampConverter;
import app.media.core.TimestampSeeker;

import com.google.android.gms.internal.ads.l0_2;

public final class SeekTable extends l0_2 {
    /**
     * The byte at offset is most significant; for example bytes 00 00 01 02 give 258. The array
     * must hold offset+3, and a leading byte of 0x80 or more yields a negative int.
     */
    public static int readBigEndianInt(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 0xff) | ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16) | ((bytes[offset + 2] & 0xff) << 8);
    }

    public SeekTable(TimestampConverter converter, TimestampSeeker seeker, long duration, long floorTimestamp, long ceilingTimestamp, long floorPosition, long ceilingPosition, int bytesPerFrame) {
        super(converter, seeker, duration, floorTimestamp, ceilingTimestamp, floorPosition, ceilingPosition, bytesPerFrame);
    }
}
