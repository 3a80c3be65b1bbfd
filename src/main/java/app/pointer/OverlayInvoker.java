package app.pointer;

import app.compose.lambdas.ActionCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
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
public final class OverlayInvoker implements Function2 {
    public final Modifier content;
    public final float threshold;
    public final Function1 onDrag;
    public final ActionCallback onEnd;
    public final VelocityTracker velocityTracker;

    public OverlayInvoker(Modifier content, float threshold, Function1 onDrag, ActionCallback onEnd, VelocityTracker velocityTracker, int flags) {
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
