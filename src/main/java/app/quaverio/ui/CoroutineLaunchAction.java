/*
 * Turns an Integer-taking callback into a coroutine launch. Each invoke unboxes its argument and
 * starts a DelayedAction in the captured scope, carrying the repository, that integer and the
 * focus node, then returns Unit.
 */
package app.quaverio.ui;

import core.Unit;

import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;

import focus.FocusNode;

import app.media.MediaRepository;

import functions.Callback;

public final class CoroutineLaunchAction implements Callback {
    public final int kind;
    public final CoroutineScope scope;
    public final MediaRepository store;
    public final FocusNode dependency;

    public CoroutineLaunchAction(CoroutineScope coroutineScope, MediaRepository mediaStore, FocusNode focusNode, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.store = mediaStore;
        this.dependency = focusNode;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument fails here on unboxing, and a non-Integer one fails on the cast, so
        // nothing is launched in either case.
        int intValue = ((Integer) value).intValue();
        switch(this.kind) {
            case 0:
                // Kind 0 gives the DelayedAction a final argument of 0, and any other kind falls
                // to the default branch, which gives 1.
                CoroutineLauncher.launch(this.scope, null, null, new DelayedAction(this.store, intValue, this.dependency, null, 0), 3);
                break;
            default:
                CoroutineLauncher.launch(this.scope, null, null, new DelayedAction(this.store, intValue, this.dependency, null, 1), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
