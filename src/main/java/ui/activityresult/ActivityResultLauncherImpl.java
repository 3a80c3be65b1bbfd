/*
 * Starts an activity-result request through a shared registry. launch looks up the request code
 * stored for this launcher's key and fails with IllegalStateException if there is none. It then
 * records the key in the registry's launchedKeys and calls onLaunch with the code, contract and
 * input. If onLaunch throws, the key is taken out again before the exception is rethrown, so a
 * failed launch leaves no trace in launchedKeys.
 */
package ui.activityresult;

import activity.ActivityResultRegistry;

import com.facebook.imagepipeline.nativecode.c_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher {
    public final int kind;
    public final ActivityResultRegistry registry;
    public final String key;
    public final c_2 contract;

    public ActivityResultLauncherImpl(ActivityResultRegistry registry, String key, c_2 contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        // Both branches run the same steps, so the value of kind does not change what launch does.
        switch (kind) {
            case 0:
                {
                    ActivityResultRegistry registry = this.registry;
                    ArrayList launchedKeys = registry.launchedKeys;
                    LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
                    String key = this.key;
                    Object requestCode = keyToRequestCode.get(key);
                    c_2 contract = this.contract;
                    if (requestCode == null) {
                        String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                + " and input " + input
                                + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                        throw new IllegalStateException(message.toString());
                    }
                    // The stored code is an Object and is cast to Number; a value of any other
                    // type would throw ClassCastException here.
                    int intValue = ((Number) requestCode).intValue();
                    // The key is recorded before onLaunch runs. Because launchedKeys is an
                    // ArrayList, launching twice adds the key twice, and remove takes out only the
                    // first copy.
                    launchedKeys.add(key);
                    try {
                        registry.onLaunch(intValue, contract, input);
                        return;
                    } catch (Exception e) {
                        launchedKeys.remove(key);
                        throw e;
                    }
                }
            default:
                {
                    ActivityResultRegistry registry = this.registry;
                    ArrayList launchedKeys = registry.launchedKeys;
                    LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
                    String key = this.key;
                    Object requestCode = keyToRequestCode.get(key);
                    c_2 contract = this.contract;
                    if (requestCode == null) {
                        String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                + " and input " + input
                                + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                        throw new IllegalStateException(message.toString());
                    }
                    int intValue = ((Number) requestCode).intValue();
                    launchedKeys.add(key);
                    try {
                        registry.onLaunch(intValue, contract, input);
                        return;
                    } catch (Exception e) {
                        launchedKeys.remove(key);
                        throw e;
                    }
                }
        }
    }

    /**
     * Hands the key to the registry, which does the clean-up for this launcher.
     */
    public void unregister() {
        registry.unregister(key);
    }
}
