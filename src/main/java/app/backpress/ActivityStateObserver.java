/*
 * Lifecycle observer for a host activity whose behaviour depends on kind. Kind 0 reacts to ON_STOP
 * by cancelling input events still queued on the decor view. Any other kind reacts to ON_DESTROY
 * by dropping the lifecycle binding's registry reference, clearing saved state unless the activity
 * is only being recreated for a configuration change, and detaching the draw listener.
 */
package app.backpress;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityStateObserver implements LifecycleEventObserver {
    public final int kind;

    public final HostActivity owner;

    public ActivityStateObserver(HostActivity host, int kind) {
        this.kind = kind;
        owner = host;
    }

    @Override public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                Activity host = this.owner;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = host.getWindow();
                    if (window != null) {
                        // peekDecorView returns null rather than creating a decor view, so a
                        // window that never built one is skipped.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default: {
                HostActivity host = this.owner;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.lifecycleBinding.registry = null;
                    // Saved state is kept across a configuration change so the recreated activity
                    // can restore it.
                    if (!host.isChangingConfigurations()) {
                        host.getSavedStateHolder().clear();
                    }
                    // Detach the draw listener from the decor view
                    DecorDrawListener drawListener = host.drawListener;
                    Activity activity = drawListener.activity;
                    activity.getWindow().getDecorView().removeCallbacks(drawListener);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
                }
                return;
            }
        }
    }
}
