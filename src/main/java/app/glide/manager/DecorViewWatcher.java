/*
 * Attaches one draw listener to each watched activity's decor view, holding the activities only in
 * a weakly keyed set.
 */
package app.glide.manager;

import android.view.View;

import app.fragment.HostActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DecorViewWatcher implements ActivityRegistrar {
    public volatile boolean registered;
    public final Set<HostActivity> watchedWindows = Collections.newSetFromMap(new WeakHashMap());

    @Override // app.glide.manager.ActivityRegistrar
    public void watch(HostActivity activity) {
        // Stops once registered is true, or when add returns false because this activity already
        // has a listener.
        if (this.registered || !this.watchedWindows.add(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new DecorDrawListener(this, decorView));
    }
}
