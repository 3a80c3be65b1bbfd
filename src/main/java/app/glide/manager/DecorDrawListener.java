/*
 * Draw listener for one decor view. On each draw it posts a DispatchRunnable built from itself to
 * the main handler, rather than doing work inside the draw pass.
 */
package app.glide.manager;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import app.async.DispatchRunnable;
import app.helpers.Util;

public final class DecorDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View decorView;
    public final DecorViewWatcher owner;

    public DecorDrawListener(DecorViewWatcher decorViewWatcher, View view) {
        this.owner = decorViewWatcher;
        this.decorView = view;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public void onDraw() {
        DispatchRunnable runnable = new DispatchRunnable(this, false, this, 14);
        Handler handler = Util.mainHandler();
        handler.post(runnable);
    }
}
