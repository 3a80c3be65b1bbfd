/*
 * Flow collector that reacts to each emitted value on a shared TextFieldState, branching on kind.
 * Kind 0 ignores the value, hides the cursor handle and sets the toolbar to None. Any other kind
 * activates the text input processor for a non-null value. For a null value it tears down the job
 * of that processor's drag session.
 */
package app.magnifier;

import app.drag.DragSession;

import fj0.Unit;

import jj0.Continuation;

import kj0.CoroutineSingletons;

import lk0.Job;

import app.stock.FlowCollector;

public final class SelectionCleanupCallback implements FlowCollector {
    public final int kind;
    public final TextFieldState state;

    public SelectionCleanupCallback(final TextFieldState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // app.stock.FlowCollector
    public final Object emit(final Object value, final Continuation continuation) {
        final Unit instance = Unit.a;
        switch (this.kind) {
            case 0: {
                this.state.setShowCursorHandle(false);
                final TextFieldState state = this.state;
                final EditorEffect none = EditorEffect.None;
                state.updateToolbarState(none);
                return instance;
            }
            default: {
                // The value is only tested against null and is never read otherwise.
                if (value != null) {
                    this.state.textInputProcessor.activate();
                    final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                else {
                    final DragSession session = this.state.textInputProcessor.session;
                    if (session != null) {
                        final Job job = session.job;
                        // Nothing happens unless both a session and its job exist, and clearing
                        // the job after d means a repeated null emission does not call d again.
                        if (job != null) {
                            job.d(null);
                            session.job = null;
                        }
                    }
                }
                return instance;
            }
        }
    }
}
