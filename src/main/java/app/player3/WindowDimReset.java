/*
 * Holds a window that may be null and resets it when invoked; PlayerOverlay runs it as a side
 * effect, so the video page's window gets no dim.
 */
package app.player3;

import android.view.Window;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class WindowDimReset implements Function0 {
    public final int kind;
    public final Window $window;

    public WindowDimReset(Window window, int kind) {
        this.kind = kind;
        this.$window = window;
    }

    // Clears the window's dim and turns off its animations.
    @Override
	public final Object invoke() {
        // Both kinds run identical steps, so the kind value does not change the outcome; a null
        // window makes invoke a no-op that still returns Unit.
        switch (this.kind) {
            case 0: {
                var window = this.$window;
                if (window != null) {
                    window.setDimAmount(0.0F);
                    window.setWindowAnimations(-1);
                }
                return Unit.INSTANCE;
            }
            default: {
                var window = this.$window;
                if (window != null) {
                    window.setDimAmount(0.0F);
                    window.setWindowAnimations(-1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
