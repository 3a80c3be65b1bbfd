/*
 * Lazily creates one AppImageLoader, caches it in a static field and returns the cached loader on
 * later calls. The first call picks how to build the loader from the application context.
 */
package app.imageloader;

import android.content.Context;
import com.lanrovo.lanrovo.LanrovoApp;
import editor.core.PrefsLoader;

public final class ImageLoaderHolder {

    public static AppImageLoader loader;

    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    /**
     * The first read happens without a lock. Only a caller that sees null takes the lock on
     * INSTANCE and checks again, so a thread that waited for the lock reuses the loader built by
     * the thread before it.
     */
    public static final AppImageLoader getLoader(Context context) {
        AppImageLoader loader = ImageLoaderHolder.loader;
        if (loader == null) {
            synchronized (INSTANCE) {
                loader = ImageLoaderHolder.loader;
                if (loader == null) {
                    Object localObject = context.getApplicationContext();
                    if (localObject instanceof TrimmableClipView) {
                        localObject = (TrimmableClipView) localObject;
                    } else {
                        localObject = null;
                    }
                    if (localObject != null) {
                        loader = ((LanrovoApp) localObject).buildNetworkConfig();
                    } else {
                        // Fallback path when the application context is not of the expected type:
                        // the loader is built through PrefsLoader from the context the caller
                        // passed.
                        loader = new PrefsLoader(context).build();
                    }
                    ImageLoaderHolder.loader = loader;
                }
                return loader;
            }
        }
        return loader;
    }
}
