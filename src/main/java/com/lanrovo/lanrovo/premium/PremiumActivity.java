/*
 * Hosts a PremiumFragment screen. onCreate inflates the layout through the lazy binding and copies
 * the launch intent's extras into fragment arguments. On a fresh start, with no saved state, it
 * adds the fragment to the layout's container.
 */
package com.lanrovo.lanrovo.premium;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import core.Lazy;
import core.LazyThreadSafetyMode;
import core.Pair;

import databinding.ActivityPremiumBinding;

import delegates.LazyDelegates;

import java.util.Objects;

import jvm.Intrinsics;

import screens.PremiumFragment;
import screens.RenderInfo;

public final class PremiumActivity extends BaseActivity {
    /**
     * Inflated on the first getValue, which onCreate triggers through setContentView;
     * LazyThreadSafetyMode.NONE skips locking, so the binding should be touched only from the main
     * thread.
     */
    public final Lazy binding = LazyDelegates.lazy(LazyThreadSafetyMode.NONE, new PremiumActivity$BindingInflater(this));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((ActivityPremiumBinding) binding.getValue()).rootView);
        boolean booleanExtra = getIntent().getBooleanExtra("is_double_mode", false);
        Long projectIdExtra = getIntent().getLongExtra("project_id", -1L);
        RenderInfo parcelableExtra = (RenderInfo) getIntent().getParcelableExtra("for_render");
        // -1 is the default for a missing project_id extra and is turned into null, so an absent
        // id is passed as null while 42 stays 42.
        Long projectId = projectIdExtra.longValue() == -1L ? null : projectIdExtra;
        Objects.requireNonNull(PremiumFragment.Companion);
        Fragment fragment = new PremiumFragment();
        Pair[] arguments = new Pair[5];
        Boolean trueValue = Boolean.TRUE;
        arguments[0] = new Pair<>("has_subs", trueValue);
        Boolean isDoubleMode = booleanExtra;
        // The is_double_mode extra reaches the fragment under the has_single key.
        arguments[1] = new Pair<>("has_single", isDoubleMode);
        arguments[2] = new Pair<>("project_id", projectId);
        arguments[3] = new Pair<>("from_activity", trueValue);
        arguments[4] = new Pair<>("for_render", parcelableExtra);
        fragment.setArguments(compat.CompatFunctions.bundleOf(arguments));
        // On recreation the fragment manager restores the existing fragment, with its state.
        if (bundle != null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added to the container view from the binding, with no tag.
        transaction.add(((ActivityPremiumBinding) binding.getValue()).container.getId(), fragment, null);
        transaction.commit();
    }
}
