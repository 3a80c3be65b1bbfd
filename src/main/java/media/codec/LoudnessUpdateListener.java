/*
 * Answers loudness-codec updates for the owner's codec by returning the incoming bundle unchanged,
 * adding no parameters of its own.
 */
package media.codec;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import playback.CodecOwner;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final CodecOwner owner;

    public LoudnessUpdateListener(CodecOwner codecOwner) {
        this.owner = codecOwner;
    }

    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        ((SoftwareCodecFilter) this.owner.codecSelector).getClass();
        // The cast above requires owner.codecSelector to be a SoftwareCodecFilter; any other type
        // throws ClassCastException before the bundle is returned.
        return bundle;
    }
}
