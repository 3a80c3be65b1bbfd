/*
 * Adapts a drag handler to a two-argument composable call. invoke treats its first argument as the
 * Composer and ignores the second. It passes the stored content, threshold, drag and end callbacks
 * and velocity tracker to LocaleUtils.handleDrag, then returns Unit. All five stored values are
 * fixed when the object is built.
 */
package app.pointer;

import ai0.ActionCallback;
import ai0.SuspendFunction2;
import ai0.ValueCallback;
import app.auth.LocaleUtils;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;
import app.ui6.VelocityTracker;
import lh0.Unit;

public final class OverlayInvoker implements SuspendFunction2 {
    public final Modifier2 content;
    public final float threshold;
    public final ValueCallback onDrag;
    public final ActionCallback onEnd;
    public final VelocityTracker velocityTracker;

    public OverlayInvoker(Modifier2 content, float threshold, ValueCallback onDrag, ActionCallback onEnd, VelocityTracker velocityTracker, int flags) {
        this.content = content;
        this.threshold = threshold;
        this.onDrag = onDrag;
        this.onEnd = onEnd;
        this.velocityTracker = velocityTracker;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The changed mask comes from ComposeHelpers.resolveMode(1) on every call rather than from
        // the caller, so each invocation passes the same mask.
        int changed = ComposeHelpers.resolveMode(1);
        LocaleUtils.handleDrag(content, threshold, onDrag, onEnd, velocityTracker, composer, changed);
        return Unit.INSTANCE;
    }
}
