/*
 * Ties one registry key to its owner's lifecycle. On start, a contract-and-listener entry is
 * placed in the registry, and any result held for the key is delivered. On stop that entry is
 * removed, and on destroy the key is released in the registry. The registry's entries,
 * pendingResults and savedState are shared with the registry and changed in place.
 */
package activity;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.backpress.ResultRegistry;

import app.genai.ui.GenAiComposables;

import app.ui2.GenAiScreens;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultListener launcher;
    public final GenAiScreens contract;

    public ActivityResultLifecycleObserver(ResultRegistry registry, String key, ResultListener launcher, GenAiScreens contract) {
        this.registry = registry;
        this.key = key;
        this.launcher = launcher;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ResultRegistry registry = this.registry;
        Map entries = registry.entries;
        // Event checks are exclusive, and events other than start, stop and destroy leave the
        // registry untouched.
        if (Lifecycle.Event.ON_START.equals(event)) {
            Bundle savedState = registry.savedState;
            LinkedHashMap pendingResults = registry.pendingResults;
            // The entry is stored before held results are delivered, so the key is live again when
            // the listener runs.
            entries.put(key, new ActivityResultEntry(contract, launcher));
            if (pendingResults.containsKey(key)) {
                // A pending result is removed before the listener is called, so it is delivered
                // once; it is passed on without going through the contract.
                Object pendingResult = pendingResults.get(key);
                pendingResults.remove(key);
                launcher.onActivityResult(pendingResult);
            }
            // A result saved in the Bundle is raw and is turned into the listener's value by
            // contract.parseResult with its data and result code.
            ActivityResult activityResult = (ActivityResult) GenAiComposables.getParcelable(savedState, key, ActivityResult.class);
            if (activityResult != null) {
                // The saved result is removed from the Bundle first, so a later start does not
                // deliver it again.
                savedState.remove(key);
                int resultCode = activityResult.resultCode;
                launcher.onActivityResult(contract.parseResult(activityResult.data, resultCode));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // After stop the registry has no entry for this key.
            entries.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.release(key);
        }
    }
}
