/*
 * Callback that launches a StateCollectContinuation in the held scope, passing the navigation
 * state, a stored index and a variant taken from the tag. Invoking it returns Unit immediately
 * while the coroutine runs separately.
 */
package app.paywall;

import base.Unit;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import functions.ActionCallback;

import app.koin.definitions.NavigationSuiteItemState;

public final class IndexedLaunchAction implements ActionCallback {
    public final NavigationSuiteItemState state;
    /**
     * Set from the constructor's last argument and used only to pick the continuation variant.
     */
    public final int alsoCagedBirdSings;
    public final CoroutineScope scope;
    /**
     * Forwarded unchanged to the continuation whatever the tag is.
     */
    public final int index;

    /**
     * index is the third argument and the tag the fourth. Swapping them launches a different
     * variant with a different index and gives no error.
     */
    public IndexedLaunchAction(
            CoroutineScope scope,
            NavigationSuiteItemState state,
            int index,
            int i) {
        this.alsoCagedBirdSings = i;
        this.scope = scope;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Tags 0, 1 and 2 pass themselves as the variant, and any other tag, such as 3 or 9,
        // passes variant 3. Every branch launches with null for the two leading launch options.
        switch (this.alsoCagedBirdSings) {
            case 0:
                StateCollectContinuation continuation =
                        new StateCollectContinuation(
                                this.state, this.index, null, 0);
                CoroutineLauncher.launch$default(
                        this.scope, null, null, continuation, 3);
                break;
            case 1:
                StateCollectContinuation continuation2 =
                        new StateCollectContinuation(
                                this.state, this.index, null, 1);
                CoroutineLauncher.launch$default(
                        this.scope, null, null, continuation2, 3);
                break;
            case 2:
                StateCollectContinuation continuation3 =
                        new StateCollectContinuation(
                                this.state, this.index, null, 2);
                CoroutineLauncher.launch$default(
                        this.scope, null, null, continuation3, 3);
                break;
            default:
                StateCollectContinuation continuation4 =
                        new StateCollectContinuation(
                                this.state, this.index, null, 3);
                CoroutineLauncher.launch$default(
                        this.scope, null, null, continuation4, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
