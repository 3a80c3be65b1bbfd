/*
 * Sets up and starts an Android MediaCodec audio decoder in two runs that share one je0_2 session
 * object. Kind 0 points the session's MediaExtractor at a Uri, creates a decoder for the first
 * audio track, attaches a callback that posts to the session's Handler, and configures the
 * decoder. Any other kind starts that codec, so the setup run must come first.
 */
package app.media.decoder;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.ads.je0_2;

import app.lambdas.StringRegionUtils;

import collections.Headers;

public final class AudioDecoderRunnable implements Runnable {
    public final int kind;
    public final je0_2 decoderState;

    public AudioDecoderRunnable(je0_2 decoderState, int i) {
        this.kind = i;
        this.decoderState = decoderState;
    }

    public final void run() {
        try {
            switch (kind) {
                case 0:
                    {
                        je0_2 decoderSession = this.decoderState;
                        MediaExtractor extractor = (MediaExtractor) decoderSession.K;
                        try {
                            // A failed setDataSource is printed and passed to the session's i(),
                            // and the run ends there.
                            extractor.setDataSource(((Context) decoderSession.y).getApplicationContext(), (Uri) decoderSession.J, Headers.EMPTY);
                        } catch (Exception e) {
                            e.printStackTrace();
                            decoderSession.i();
                            return;
                        }
                        int trackCount = extractor.getTrackCount();
                        MediaFormat format = null;
                        // picks the first audio track and creates a decoder for its mime type
                        for (int i = 0; i < trackCount; i++) {
                            format = extractor.getTrackFormat(i);
                            String mime = format.getString("mime");
                            if (mime != null && StringRegionUtils.startsWith(mime, "audio/", false)) {
                                extractor.selectTrack(i);
                                decoderSession.L = MediaCodec.createDecoderByType(mime);
                                break;
                            }
                        }
                        // The callback must be set before configure so that MediaCodec runs in
                        // asynchronous mode.
                        MediaCodec codec = (MediaCodec) decoderSession.L;
                        if (codec != null) {
                            codec.setCallback(new DecoderCallback(decoderSession), (Handler) decoderSession.P);
                        }
                        // With no audio track, format ends as the last track's format, or null
                        // when there are no tracks.
                        MediaCodec configuredCodec = (MediaCodec) decoderSession.L;
                        if (configuredCodec != null) {
                            configuredCodec.configure(format, null, null, 0);
                        }
                        return;
                    }
                default:
                    {
                        MediaCodec codec = (MediaCodec) this.decoderState.L;
                        if (codec != null) {
                            codec.start();
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions, such as the IOException from createDecoderByType,
            // without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is erased, so the original throwable is thrown unchanged; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
