package app.pointer;

import app.compose.lambdas.ActionCallback;
import ai0.SuspendFunction2;
import ai0.ValueCallback;
import app.auth.LocaleUtils;
import app.runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui6.VelocityTracker;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Composable drag entry that forwards its stored content, threshold, callbacks and tracker to
 * LocaleUtils.handleDrag.
 */
public final class OverlayInvoker implements SuspendFunction2 {
    public final Modifier content;
    public final float threshold;
    public final ValueCallback onDrag;
    public final ActionCallback onEnd;
    public final VelocityTracker velocityTracker;

    public OverlayInvoker(Modifier content, float threshold, ValueCallback onDrag, ActionCallback onEnd, VelocityTracker velocityTracker, int flags) {
        this.content = content;
        this.threshold = threshold;
        this.onDrag = onDrag;
        this.onEnd = onEnd;
        this.velocityTracker = velocityTracker;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ComposeHelpers.resolveMode(1);
        LocaleUtils.handleDrag(content, threshold, onDrag, onEnd, velocityTracker, composer, changed);
        return Unit.INSTANCE;
    }
}
