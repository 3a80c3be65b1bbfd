/*
 * Callback that launches a NavigateHomeAction coroutine in the held scope with the navigation
 * state, returning Unit without waiting for it to finish.
 */
package app.paywall;

import base.Unit;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import functions.ActionCallback;

import app.koin.definitions.NavigationSuiteItemState;

public final class SingleLaunchAction implements ActionCallback {
    public final NavigationSuiteItemState state;
    public final int alsoCagedBirdSings;
    public final CoroutineScope scope;

    public SingleLaunchAction(CoroutineScope scope, NavigationSuiteItemState state, int index) {
        this.alsoCagedBirdSings = index;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Tag 0 selects NavigateHomeAction variant 0 and every other tag selects variant 1. The
        // null third argument and the two null launch options are the same in both branches.
        switch (alsoCagedBirdSings) {
            case 0:
                NavigateHomeAction continuation = new NavigateHomeAction(this.state, null, 0);
                CoroutineLauncher.launch$default(this.scope, null, null, continuation, 3);
                break;
            default:
                NavigateHomeAction continuation2 = new NavigateHomeAction(this.state, null, 1);
                CoroutineLauncher.launch$default(this.scope, null, null, continuation2, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
