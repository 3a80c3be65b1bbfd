/*
 * Forwards codec frame-rendered callbacks, with the presentation time, to a StickerLayer. On API
 * 30 and above the layer is called directly; below that the time goes through the layer's handler.
 */
package media.codec;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import video.StickerLayer;

// Shared listener class; variant selects which body runs.
public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int variant;
    public final StickerLayer stickerLayer;

    public FrameRenderedListener(MediaCodecBridge codecBridge, StickerLayer stickerLayer, int variant) {
        this.variant = variant;
        this.stickerLayer = stickerLayer;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.variant) {
            case 0:
                {
                    StickerLayer stickerLayer = this.stickerLayer;
                    Handler handler = stickerLayer.handler;
                    if (Build.VERSION.SDK_INT >= 30) {
                        stickerLayer.handleFrameRendered(presentationTimeUs);
                        return;
                    } else {
                        // Below API 30 the 64-bit time is split across Message's two int
                        // arguments, arg1 holding the high 32 bits and arg2 the low 32; for
                        // 0x100000005 that gives 1 and 5. Sending at the front of the queue lets
                        // this message run ahead of those already waiting.
                        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                        return;
                    }
                }
            default:
                {
                    StickerLayer stickerLayer = this.stickerLayer;
                    Handler handler = stickerLayer.handler;
                    if (Build.VERSION.SDK_INT >= 30) {
                        stickerLayer.handleFrameRendered(presentationTimeUs);
                        return;
                    } else {
                        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                        return;
                    }
                }
        }
    }
}
