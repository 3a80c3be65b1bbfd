/*
 * Creates a Muxer that writes to a given file path, and creates tracks.
 */
package media.muxer;

import androidx.media3.muxer.MuxerException;

import collect.Track;

public interface MuxerFactory {
    Muxer createMuxer(String filePath) throws MuxerException;
    
    Track createTrack(int endOfStreamTimestampUs);
}
