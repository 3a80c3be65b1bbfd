/*
 * Declares the renderer operations: binding to a prefs loader, target and callback, creating
 * records, setting a range, resetting and refreshing.
 */
package editor.core;

import records.RenderRecord;
import rendering.RenderCallback;
import rendering.RenderTarget;

public interface EditorRenderer {
    void bind(PrefsLoader prefsLoader, RenderTarget target,
              RenderCallback callback, int i);

    RenderRecord createRecord(int i, int i2, int i3);

    void reset();

    void setRange(int i, int i2);

    void refresh();
}
