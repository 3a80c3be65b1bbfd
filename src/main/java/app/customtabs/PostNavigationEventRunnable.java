/*
 * Carries one onActivityResized notification as a Runnable: the stub, two ints and an extras
 * bundle are captured at construction and passed on unchanged when run executes.
 */
package app.customtabs;

import android.os.Bundle;

public final class PostNavigationEventRunnable implements Runnable {

    public final int relation;

    public final CustomTabsCallbackStub stub;

    public final int value;

    public final Bundle extras;

    public PostNavigationEventRunnable(CustomTabsCallbackStub customTabsCallbackStub, int relation, int value, Bundle bundle) {
        this.stub = customTabsCallbackStub;
        this.relation = relation;
        this.value = value;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // The callback is read from the stub at run time, not captured earlier.
        CustomTabsCallback callback = this.stub.callback;
        int i = this.value;
        Bundle bundle = this.extras;
        callback.onActivityResized(this.relation, i, bundle);
    }
}
