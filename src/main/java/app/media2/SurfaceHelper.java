/*
 * Factory helpers for a named SurfaceSyncGroup and a Gainmap, plus one call that sets a
 * SurfaceView's surface lifecycle mode.
 */
package app.media2;

import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class SurfaceHelper {
    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        // Every group created here shares the same fixed name string.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static Gainmap createGainmap(Bitmap gainmapContents) {
        return new Gainmap(gainmapContents);
    }

    public static void applySurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
