/*
 * Launches a request for a key already registered in a ResultRegistry. It reads the key's request
 * code from the registry's keyToCode map, records the key in launchedKeys, and hands the code,
 * contract and input to the registry's dispatch.
 */
package activity;

import app.backpress.ResultRegistry;

import app.ui2.GenAiScreens;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLaunch extends ActivityAction {
    public final int mode;
    public final String key;
    public final GenAiScreens contract;
    public final ResultRegistry activity;

    public void unregister() {
        activity.release(key);
    }

    public ActivityResultLaunch(ResultRegistry callerCaller, String key, GenAiScreens contract, int mode) {
        this.mode = mode;
        this.activity = callerCaller;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        ResultRegistry activity = this.activity;
        ArrayList launchedKeys = activity.launchedKeys;
        LinkedHashMap keyToCode = activity.keyToCode;

        // Request codes are stored as boxed Number values keyed by the launcher key, so a missing
        // key reads back as null.
        Number requestCode = (Number) keyToCode.get(this.key);
        GenAiScreens contract = this.contract;

        // With no code for the key, nothing is dispatched and the IllegalStateException names both
        // the contract and the input.
        if (requestCode == null) {
            throw new IllegalStateException(
                    "Attempting to launch an unregistered ActivityResultLauncher with contract " +
                            contract + " and input " + input + ". You must ensure the ActivityResultLauncher " +
                            "is registered before calling launch()."
            );
        }
        int rc = requestCode.intValue();
        // The key is added before dispatch, so it already counts as launched while dispatch runs.
        launchedKeys.add(this.key);
        try {
            activity.dispatch(rc, contract, input);
        } catch (Exception e) {
            // ArrayList.remove(Object) drops only the first matching key, undoing this launch's
            // add before the exception is rethrown.
            launchedKeys.remove(this.key);
            throw e;
        }
    }
}
