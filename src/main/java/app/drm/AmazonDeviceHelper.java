/*
 * Decides once, at class load, whether the device reports Amazon as manufacturer and one of two
 * listed model codes, and exposes the answer as a constant flag.
 */
package app.drm;

import android.os.Build;

import config.DeviceConfig;

public abstract class AmazonDeviceHelper implements DeviceConfig {
    public static final boolean IS_AMAZON_FIRE_TV;

    static {
        boolean z = false;
        if ("Amazon".equals(Build.MANUFACTURER)) {
            String str = Build.MODEL;
            if ("AFTM".equals(str) || "AFTB".equals(str)) {
                z = true;
            }
        }
        IS_AMAZON_FIRE_TV = z;
    }
}
