/*
 * Delivers a named event with its extras to the stub's callback when run, picking the target
 * method by the action code given at construction.
 */
package app.customtabs;

import android.os.Bundle;

public final class SessionCallbackRunnable implements Runnable {

    public final int action;

    public final CustomTabsCallbackStub stub;

    public final Bundle extras;

    public final String eventName;

    public SessionCallbackRunnable(CustomTabsCallbackStub stub, String eventName, Bundle extras, int action) {
        this.action = action;
        this.stub = stub;
        this.eventName = eventName;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Code 0 calls extraCallback; every other value, negatives included, goes to
        // onPostMessage.
        switch (this.action) {
            case 0:
                this.stub.callback.extraCallback(this.eventName, this.extras);
                break;
            default:
                this.stub.callback.onPostMessage(this.eventName, this.extras);
                break;
        }
    }
}
