/*
 * Lets the user pick an environment from a radio group and shows the stored choice. onCreate shows
 * the binding's root, wires the close button and the group's change listener, then reads the
 * stored environment_type value and checks the matching button.
 */
package com.lanrovo.myprofile.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import databinding.ActivityChangeEnvironmentBinding;

import prefs.AppPreferences;

import initializers.ActivityBindingInitializer;

import kotlin.LazyKt;

import listeners.ActivityClickListener;

import profile.EnvironmentChangeListener;

public final class ChangeEnvironmentActivity extends BaseActivity {
    public static final int stable = 0;
    /**
     * Built on the first getValue with no locking (LazyThreadSafetyMode.NONE), so it must only be
     * read from one thread, as onCreate does.
     */
    public final Lazy bindingLazy;

    public ChangeEnvironmentActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingInitializer(this, 1));
    }

    public final ActivityChangeEnvironmentBinding getBinding() {
        return (ActivityChangeEnvironmentBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getBinding().close.setOnClickListener(new ActivityClickListener(14, this));
        RadioGroup radioGroup = getBinding().environmentGroup;
        // The listener is attached before the stored choice is checked below, so that setChecked
        // call also reaches it with the current selection.
        radioGroup.setOnCheckedChangeListener(new EnvironmentChangeListener());
        SharedPreferences preferences = AppPreferences.preferences;
        // AppPreferences.preferences must be set before this activity is created; if it is not,
        // onCreate fails here with an uninitialized-property exception.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // A missing key yields "environment_prod", and the null check also covers a null value
        // returned by getString.
        String environment = preferences.getString("environment_type", "environment_prod");
        if (environment == null) {
            environment = "environment_prod";
        }
        switch (environment) {
            case "environment_prod":
                getBinding().environmentProd.setChecked(true);
                break;
            case "environment_stage":
                getBinding().environmentStage.setChecked(true);
                break;
            case "environment_local_1":
                getBinding().environmentLocal1.setChecked(true);
                break;
            case "environment_local_2":
                getBinding().environmentLocal2.setChecked(true);
                break;
            case "environment_local_3":
                getBinding().environmentLocal3.setChecked(true);
                break;
            case "environment_local_4":
                getBinding().environmentLocal4.setChecked(true);
                break;
            case "environment_local":
                getBinding().environmentLocal.setChecked(true);
                break;
            // Any value not listed above is shown as prod, while the stored value itself is left
            // unchanged.
            default:
                getBinding().environmentProd.setChecked(true);
                break;
        }
    }
}
