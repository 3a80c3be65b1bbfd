/*
 * Hosts the auth screen. It creates its view binding lazily on first access and sets the binding's
 * root as the content view in onCreate.
 */
package com.lanrovo.lanrovo.auth.view;

import android.os.Bundle;

import base.BaseActivity;

import com.lanrovo.lanrovo.databinding.ActivityAuthBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AuthActivity extends BaseActivity {
    public final Lazy binding$delegate;

    public AuthActivity() {
        Lazy bindingLazy;
        // With NONE the lazy value is not synchronized, which suits binding access from a single
        // thread.
        bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AuthActivityBindingFactory(this));
        this.binding$delegate = bindingLazy;
    }

    private final ActivityAuthBinding getBinding() {
        return (ActivityAuthBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call here is what inflates the layout.
        setContentView(getBinding().getRoot());
    }
}
