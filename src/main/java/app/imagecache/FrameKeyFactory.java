/*
 * Contract for building a FrameKey from a fragment state holder and a Rect.
 */
package app.imagecache;

import android.graphics.Rect;

import app.autofill.FragmentStateHolder;

public interface FrameKeyFactory {
    public FrameKey createKey(FragmentStateHolder fragmentState, Rect rect);
}
