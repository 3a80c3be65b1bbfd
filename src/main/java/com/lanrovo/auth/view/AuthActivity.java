/*
 * Hosts the authentication screens. onCreate inflates the layout through a lazily created view
 * binding and sets it as content. It then configures the window and bar icon appearance, and
 * applies an insets handler to the fragment container view.
 */
package com.lanrovo.auth.view;

import android.os.Bundle;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lanrovo.lanrovo.auth.view.AuthActivityBindingFactory;
import authview.InsetsHandler;

import base.BaseActivity;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.lanrovo.lanrovo.databinding.ActivityAuthBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

import viewutil.ViewBindingsKt;

public final class AuthActivity extends BaseActivity {
    /**
     * NONE skips synchronization, so the binding must be read from one thread; here it is read
     * only in onCreate on the UI thread.
     */
    public final Lazy binding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new AuthActivityBindingFactory(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Lazy binding = this.binding;
        setContentView(((ActivityAuthBinding) binding.getValue()).rootView);
        ViewBindingsKt.setFullScreen(getWindow(), false);
        Window window = getWindow();
        ConstraintLayout rootLayout = ((ActivityAuthBinding) binding.getValue()).rootView;
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                new WindowInsetsControllerCompat(window, rootLayout);
        // Passing false to both calls asks for light-coloured status and navigation bar icons,
        // which suit a dark background behind the bars.
        windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
        FragmentContainerView navHostContainerAuth = ((ActivityAuthBinding) binding.getValue()).navHostContainerAuth;
        Intrinsics.checkNotNullExpressionValue(navHostContainerAuth, "navHostContainerAuth");
        // The null check above throws before applyInsets if the binding gave no container, so
        // applyInsets never receives null.
        com.facebook.imagepipeline.nativecode.ScreenHelpers.applyInsets(navHostContainerAuth, InsetsHandler.INSTANCE);
    }
}
