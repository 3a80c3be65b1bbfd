/*
 * Turns an app component on or off through PackageManager, but only when its current setting
 * differs, and logs the outcome. A DEFAULT setting counts as disabled, so disabling a component
 * still in its default state is skipped, while enabling it writes ENABLED. Any exception is logged
 * and swallowed, so callers never see a failure.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.work.Logger2;

public abstract class PackageManagerHelper {
    public static final String TAG = Logger2.tagWithPrefix ( "PackageManagerHelper" );

    public static void setComponentEnabled(
            Context context,
            Class<?> componentClass,
            boolean enabled) {
        try {
            boolean currentlyEnabled = false;
            PackageManager pm = context.getPackageManager ();
            int state = pm.getComponentEnabledSetting (
                    new ComponentName ( context, componentClass.getName () )
            );

            // Only an explicit ENABLED counts as enabled. Every other setting leaves
            // currentlyEnabled false.
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                currentlyEnabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            }

            if (enabled == currentlyEnabled) {
                Logger2.get ().debug ( TAG, "Skipping component enablement for " + componentClass.getName () );
                return;
            }

            // DONT_KILL_APP keeps the app's process running while the setting changes.
            pm.setComponentEnabledSetting (
                    new ComponentName ( context, componentClass.getName () ),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
            Logger2.get ().debug (
                    TAG,
                    componentClass.getName () + " " + (enabled ? "enabled" : "disabled")
            );
        } catch (Exception e) {
            Logger2.get ().error (
                    TAG,
                    componentClass.getName () + "could not be " + (enabled ? "enabled" : "disabled"),
                    e
            );
        }
    }
}
