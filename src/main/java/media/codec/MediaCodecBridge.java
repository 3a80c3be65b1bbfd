/*
 * Operations a codec wrapper exposes: start the codec, queue plain or secure input by buffer
 * index, and dequeue output to render or release. It can also swap the output surface, set
 * parameters, flush and release.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import com.google.android.gms.internal.ads.z81;

import java.nio.ByteBuffer;

import shared.FormatHolder;

import video.StickerLayer;

public interface MediaCodecBridge {
    /**
     * Implementations that never need a reset for a new format can keep this default of false.
     */
    default boolean needsReset(FormatHolder formatHolder) {
        return false;
    }

    void setParameters(Bundle bundle);

    void queueSecureInputBuffer(int index, z81 cryptoData, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int offset, int flags, long presentationTimeUs);

    void flush();

    void setVideoScalingMode(int scalingMode);

    MediaFormat getOutputFormat();

    void start();

    void renderOutputBuffer(int index, long renderTimeNs);

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void release();

    void releaseOutputBuffer(int index);

    void setOnFrameRenderedListener(StickerLayer stickerLayer, Handler handler);

    ByteBuffer getInputBuffer(int index);

    void setOutputSurface(Surface surface);

    ByteBuffer getOutputBuffer(int index);
}
