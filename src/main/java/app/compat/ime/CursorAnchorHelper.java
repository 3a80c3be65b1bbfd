/*
 * Static helper that adds one visible line's left, top, right and bottom bounds to a
 * CursorAnchorInfo builder.
 */
package app.compat.ime;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorHelper {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
