package app.imagecache;

import android.graphics.Rect;

import app.autofill.FragmentStateHolder;
import app.favorites.frame.FrameKey;

/**
 * Implementations decide which fragment state and rectangle pairs share a FrameKey.
 */
public interface FrameKeyFactory {
    public FrameKey createKey(FragmentStateHolder fragmentState, Rect rect);
}
