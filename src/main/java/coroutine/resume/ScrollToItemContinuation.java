/*
 * Continuation frame for MediaScreensKt.scrollToItem: invokeSuspend saves the resumed value, sets
 * the sign bit of state, and re-enters scrollToItem with a null flow, index 0 and this frame.
 */
package coroutine.resume;

import app.layout.lazy.TextAlignment;

import app.media.ui.MediaScreensKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollToItemContinuation extends ContinuationImpl {
    public TextAlignment flow;
    public int label;
    public Object result;
    public int state;

    public ScrollToItemContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return MediaScreensKt.scrollToItem((TextAlignment) null, 0, this);
    }
}
