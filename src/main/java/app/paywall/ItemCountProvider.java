/*
 * Supplies a count on demand: invoke reads the current value of the state's colorState, casts it
 * to ColorPickerState and returns its count() boxed as an Integer.
 */
package app.paywall;

import functions.ActionCallback;

import app.koin.definitions.NavigationSuiteItemState;

import app.runtime.ColorPickerState;

public final class ItemCountProvider implements ActionCallback {
    public final int variant;
    public final NavigationSuiteItemState state;

    public ItemCountProvider(NavigationSuiteItemState navigationSuiteItemState, int i) {
        this.variant = i;
        this.state = navigationSuiteItemState;
    }

    @Override
    public final Object invoke() {
        int count;
        // Both variants perform the same read, so the result does not depend on variant. The value
        // is read fresh at each call, not cached.
        switch (this.variant) {
            case 0:
                count = ((ColorPickerState) this.state.colorState.value).count();
                break;
            default:
                count = ((ColorPickerState) this.state.colorState.value).count();
                break;
        }
        return count;
    }
}
