package com.lanrovo.lanrovo.editor.screen.welredor;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.o_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.u0_2;

import ff.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class PluggableCategoriesViewModelStoreFactory extends k_2 implements kotlin.jvm.functions.Function0 {
    public final o_2 fragment;

    public PluggableCategoriesViewModelStoreFactory(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    // Scopes the view model to the hosting activity's store.
    @Override
    public Object e() {
        // n0() is called twice. One result serves as the store owner and the other is the second
        // argument to sg.a_2. Each call builds a new object.
        ComponentActivity storeOwner = this.fragment.n0();
        t_2 activity = this.fragment.n0();
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        u0_2 viewModelStore = storeOwner.k();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new sg.a_2(viewModelStore, activity);
    }
}
