/*
 * Writes encoded samples into a container: addTrack returns the id that writeSample takes,
 * metadata can be set, and the muxer is closed through AutoCloseable.
 */
package media.muxer;

import androidx.media3.muxer.MuxerException;

import com.google.android.gms.internal.ads.w3_2;

import java.nio.ByteBuffer;

import mediacommon.Format;
import mediacommon.Metadata;

public interface Muxer extends AutoCloseable {
    int addTrack(Format format) throws MuxerException;
    
    void setMetadata(Metadata metadata);
    
    void writeSample(int trackId, ByteBuffer data, w3_2 bufferInfo) throws MuxerException;
}
