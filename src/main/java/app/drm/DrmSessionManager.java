/*
 * Contract for supplying DRM sessions to a player. setPlayer binds a looper, acquireSession
 * returns a session holder for a format, and getCryptoType classifies a format. prepare and
 * release default to doing nothing.
 */
package app.drm;

import app.player.Format2;

import android.os.Looper;

import app.bridge.MultiTypeHolder;

import ids.IdHolder;

public interface DrmSessionManager {
    public static final DummyDrmSessionManager DUMMY = new DummyDrmSessionManager();

    MultiTypeHolder acquireSession(DrmEventDispatcher dispatcher, Format2 format);

    default void prepare() {
    }

    void setPlayer(Looper looper, IdHolder idHolder);

    int getCryptoType(Format2 format);

    default void release() {
    }
}
