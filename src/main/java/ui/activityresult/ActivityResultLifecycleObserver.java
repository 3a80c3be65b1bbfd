/*
 * Ties a launcher's callback to a lifecycle. On ON_START it stores a LauncherEntry under the key,
 * replacing any earlier one. It then delivers any result already parsed and any raw ActivityResult
 * still held in the pending bundle, removing each before delivery. ON_STOP drops only the callback
 * mapping, ON_DESTROY unregisters the whole key, and all other events are ignored.
 */
package ui.activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import activity.ActivityResultRegistry;

import bundle.BundleUtils;

import com.facebook.imagepipeline.nativecode.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback launcher;
    public final c_2 contract;

    public ActivityResultLifecycleObserver(ActivityResultRegistry registry, String key,
            ActivityResultCallback launcher, c_2 contract) {
        this.registry = registry;
        this.key = key;
        this.launcher = launcher;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ActivityResultRegistry registry = this.registry;
        Map keyToCallback = registry.keyToCallback;
        String key = this.key;
        if (Lifecycle.Event.ON_START == event) {
            Bundle pendingResults = registry.pendingResults;
            LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
            c_2 contract = this.contract;
            ActivityResultCallback launcher = this.launcher;
            keyToCallback.put(key, new LauncherEntry(contract, launcher));
            // Deliver a result that was parsed while no callback was registered
            if (parsedPendingResults.containsKey(key)) {
                Object parsedResult = parsedPendingResults.get(key);
                parsedPendingResults.remove(key);
                launcher.onActivityResult(parsedResult);
            }
            // This check runs even after a parsed result was delivered, so one start can deliver
            // two results, the parsed one first.
            ActivityResult result = (ActivityResult) BundleUtils.getParcelable(pendingResults, key,
                    ActivityResult.class);
            if (result != null) {
                pendingResults.remove(key);
                int resultCode = result.resultCode;
                // The callback receives whatever contract.D returns for the result data and code,
                // not the raw ActivityResult.
                launcher.onActivityResult(contract.D(result.data, resultCode));
                return;
            }
        } else {
            if (Lifecycle.Event.ON_STOP == event) {
                keyToCallback.remove(key);
                return;
            }
            if (Lifecycle.Event.ON_DESTROY == event) {
                registry.unregister(key);
            }
        }
    }
}
