/*
 * Runnable tied to a callback stub and an action code; one constructor takes the code directly,
 * the other always sets it to 2.
 */
package app.customtabs;

import android.os.Bundle;

public final class ResultRunnable implements Runnable {

    public final int action;

    public final CustomTabsCallbackStub stub;

    public ResultRunnable(int action, Bundle bundle, CustomTabsCallbackStub stub) {
        this.action = action;
        this.stub = stub;
    }

    public ResultRunnable(CustomTabsCallbackStub customTabsCallbackStub, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        this.action = 2;
        this.stub = customTabsCallbackStub;
    }

    @Override
    public final void run() {
        // Every branch, including default for codes outside 0 to 2, does the same: it dereferences
        // the stub's callback, throwing NullPointerException if that is null, and returns without
        // calling it.
        switch (this.action) {
            case 0:
                this.stub.callback.getClass();
                return;
            case 1:
                this.stub.callback.getClass();
                return;
            case 2:
                this.stub.callback.getClass();
                return;
            default:
                this.stub.callback.getClass();
                return;
        }
    }
}
