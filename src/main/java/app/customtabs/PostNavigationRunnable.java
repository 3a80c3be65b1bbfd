/*
 * Carries one onRelationshipValidationResult notification as a Runnable: the relation type, URI,
 * result flag and extras are captured at construction and passed unchanged to the stub's callback.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class PostNavigationRunnable implements Runnable {

    public final int relationType;

    public final CustomTabsCallbackStub stub;

    public final boolean flag;

    public final Bundle extras;

    public final Uri uri;

    public PostNavigationRunnable(CustomTabsCallbackStub stub, int relationType, Uri uri, boolean flag, Bundle extras) {
        this.stub = stub;
        this.relationType = relationType;
        this.uri = uri;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The callback is looked up from the stub only when run executes, not at construction.
        CustomTabsCallback callback = this.stub.callback;
        boolean z = this.flag;
        Bundle bundle = this.extras;
        callback.onRelationshipValidationResult(this.relationType, this.uri, z, bundle);
    }
}
