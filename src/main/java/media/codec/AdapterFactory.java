/*
 * Creates a MediaCodecBridge from an AdapterConfig and may throw IOException on failure.
 */
package media.codec;

import java.io.IOException;

import config.AdapterConfig;

public interface AdapterFactory {
    MediaCodecBridge createAdapter(AdapterConfig adapterConfig) throws IOException;
}
