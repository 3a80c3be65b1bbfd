/*
 * Callback that, when invoked, launches a NavigateToTemplatesContinuation in the held scope with
 * the navigation state and item list. It returns Unit at once without waiting for the coroutine.
 */
package app.paywall;

import java.util.List;

import base.Unit;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import functions.ActionCallback;

import app.koin.definitions.NavigationSuiteItemState;

public final class DeferredLaunchAction implements ActionCallback {
    public final List items;
    public final NavigationSuiteItemState state;
    public final int alsoCagedBirdSings;
    public final CoroutineScope scope;

    public DeferredLaunchAction(CoroutineScope scope, NavigationSuiteItemState state, List items, int index) {
        this.alsoCagedBirdSings = index;
        this.scope = scope;
        this.state = state;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Tag 0 launches continuation variant 0, and any other tag launches variant 1, so tags 1
        // and 5 behave alike. Both branches pass null as the continuation's third argument and
        // null for the two leading launch options.
        switch (alsoCagedBirdSings) {
            case 0:
                NavigateToTemplatesContinuation continuation = new NavigateToTemplatesContinuation(this.state, this.items, null, 0);
                CoroutineLauncher.launch$default(this.scope, null, null, continuation, 3);
                break;
            default:
                NavigateToTemplatesContinuation continuation2 = new NavigateToTemplatesContinuation(this.state, this.items, null, 1);
                CoroutineLauncher.launch$default(this.scope, null, null, continuation2, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
