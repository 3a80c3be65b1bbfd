/*
 * Adds a DecorDrawListener to the decor view of each HostActivity passed to register. It does this
 * at most once per activity and stops adding new ones once destroyed is set.
 */
package app.lifecycle.manager;

import android.view.View;

import app.host.HostActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DecorViewRegistrar implements ActivityRegistrar {
    public volatile boolean destroyed;
    /**
     * Weak keys let registered activities be garbage collected, and add returning false marks an
     * activity already registered.
     */
    public final Set attachedActivities = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void register(HostActivity activity) {
        if (this.destroyed || !this.attachedActivities.add(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        DecorDrawListener decorDrawListener = new DecorDrawListener(this, decorView);
        decorView.getViewTreeObserver().addOnDrawListener(decorDrawListener);
    }
}
