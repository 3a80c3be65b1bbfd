/*
 * Maps the checked radio button's id to an environment name and writes it straight to the app's
 * shared preferences under environment_type, so the choice outlives the screen.
 */
package profile;

import android.widget.RadioGroup;

import com.lanrovo.jalvomex.R;

import prefs.AppPreferences;

/**
 * Stores the checked environment under "environment_type", the key the service definitions read
 * when they build the backend's base URLs.
 */
public final class EnvironmentChangeListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String environment;
        if (checkedId == R.id.environmentStage) {
            environment = "environment_stage";
        } else if (checkedId == R.id.environmentLocal1) {
            environment = "environment_local_1";
        } else if (checkedId == R.id.environmentLocal2) {
            environment = "environment_local_2";
        } else if (checkedId == R.id.environmentLocal3) {
            environment = "environment_local_3";
        } else if (checkedId == R.id.environmentLocal4) {
            environment = "environment_local_4";
        } else if (checkedId == R.id.environmentLocal) {
            environment = "environment_local";
        } else {
            // Any id not matched above lands here, including -1, which RadioGroup reports when the
            // check is cleared, so that case also stores environment_prod.
            environment = "environment_prod";
        }
        // commit() writes synchronously and returns only after the value is stored, unlike
        // apply(), so a read right after this callback already sees the new environment.
        AppPreferences.preferences.edit().putString("environment_type", environment).commit();
    }
}
