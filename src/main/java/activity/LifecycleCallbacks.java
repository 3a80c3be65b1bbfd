/*
 * Observes an activity's lifecycle in one of two ways chosen by mode. Mode 0 cancels pending input
 * events on the decor view when the activity stops. Any other mode tears down on destroy: it drops
 * the binding's lifecycle reference, clears the store holder unless the activity is changing
 * configuration, and detaches the draw callback from the decor view.
 */
package activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCallbacks implements LifecycleEventObserver {

    public final int mode;
    public final GenAiPriceCoefficientsSerializer owner;

    public LifecycleCallbacks(GenAiPriceCoefficientsSerializer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.mode) {
            case 0: {
                Activity host = this.owner;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = host.getWindow();
                    if (window != null) {
                        // peekDecorView returns null rather than creating a decor view, so a
                        // window that never built one is skipped.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default: {
                GenAiPriceCoefficientsSerializer holder = this.owner;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    holder.binding.lifecycle = null;
                    // During a configuration change such as rotation the clear is skipped, so the
                    // stored state outlives this activity instance.
                    if (!holder.isChangingConfigurations()) {
                        holder.getStoreHolder().clear();
                    }
                    WelraTroGenerationState callback = holder.drawListener;
                    Activity host = callback.host;
                    // The callback is removed both as a posted runnable and as a draw listener, so
                    // neither path can reach it after destroy.
                    host.getWindow().getDecorView().removeCallbacks(callback);
                    host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(callback);
                }
                return;
            }
        }
    }
}
