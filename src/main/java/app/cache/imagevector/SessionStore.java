/*
 * Holds one FrameAdjustments instance, created along with the store, in a public field.
 */
package app.cache.imagevector;

import editor.FrameAdjustments;

public final class SessionStore {
    public final FrameAdjustments store = new FrameAdjustments();
}
