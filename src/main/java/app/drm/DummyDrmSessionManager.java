package app.drm;

import app.player.Format2;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import app.bridge.MultiTypeHolder;

import ids.IdHolder;

public final class DummyDrmSessionManager implements DrmSessionManager {
    @Override
    public final MultiTypeHolder acquireSession(DrmEventDispatcher dispatcher, Format2 format) {
        if (format.drmData == null) {
            return null;
        }
        // Protected content fails through the returned holder, which wraps an unsupported-DRM
        // exception under error code 6001, rather than by throwing here.
        return new MultiTypeHolder(26, new DrmSession$DrmSessionException(6001, new UnsupportedDrmException()));
    }

    @Override
    public final void setPlayer(Looper looper, IdHolder idHolder) {
    }

    @Override
    public final int getCryptoType(Format2 format) {
        // Returns 1 exactly for the formats that acquireSession fails, the ones carrying drmData.
        return format.drmData != null ? 1 : 0;
    }
}
