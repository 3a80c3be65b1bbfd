/*
 * Routes each launch either to onboarding or to the main screen, then finishes itself. After
 * resolving AppInitializer from Koin's root scope, it treats the launch as external when the
 * intent carries a true notification-click flag or any project_id extra. Only a launch that is not
 * external and still has the first-time preference set goes to OnboardingActivity; every other
 * launch opens MainActivity.
 */
package com.lanrovo.lanrovo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import base.BaseActivity;

import kotlin.jvm.JvmClassMappingKt;

import java.util.Set;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import prefs.AppPreferences;

import startup.AppInitializer;

public final class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(AppInitializer.class), null, null);
        ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(AppInitializer.class), null, null);

        Bundle extras = getIntent().getExtras();
        boolean isFromNotificationClick = extras == null ? false : extras.getBoolean("from_notification_click_key");
        Bundle redirectExtras = getIntent().getExtras();
        Set<String> keys;
        boolean isFromProjectRedirect;
        // A project_id key counts even if its value is null, because only the key set is checked.
        if (redirectExtras != null && (keys = redirectExtras.keySet()) != null) {
            isFromProjectRedirect = keys.contains("project_id");
        } else {
            isFromProjectRedirect = false;
        }
        boolean isOpenedByExternalSource = isFromNotificationClick || isFromProjectRedirect;
        SharedPreferences preferences = AppPreferences.preferences;
        // An absent first-time preference defaults to true; an external launch leaves the flag
        // untouched, so onboarding can still appear on a later normal launch.
        if (preferences.getBoolean("app_first_time_key", true) && !isOpenedByExternalSource) {
            SharedPreferences.Editor editor = AppPreferences.preferences.edit();
            editor.putBoolean("app_first_time_key", false);
            // commit writes synchronously, so the flag is stored before onboarding starts.
            editor.commit();
            startActivity(new Intent(this, OnboardingActivity.class), null);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // The combined flag is sent under the notification key, so a project_id redirect also
            // reaches MainActivity as true.
            intent.putExtra("from_notification_click_key", isOpenedByExternalSource);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent, null);
        }
        finish();
    }
}
