package app.network2;

import android.media.MediaMetadataRetriever;
import java.io.IOException;

/**
 * MediaMetadataRetriever that is released in the {@link #close()} method
 */
public final class MediaMetadataReader extends MediaMetadataRetriever implements AutoCloseable {

    /**
     * Each close calls release, so the retriever can be used in try-with-resources.
     */
    @Override
    public final void close() throws IOException {
        release();
    }
}
