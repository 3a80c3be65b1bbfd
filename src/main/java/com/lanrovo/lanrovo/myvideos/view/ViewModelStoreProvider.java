package com.lanrovo.lanrovo.myvideos.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the store for the fragment's view model. The same fragment is passed as both the store
 * source and the owner of the result.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment storeOwner;

    @Override
    public Object invoke() {
        Fragment owner = this.storeOwner;
        ViewModelStore store = owner.k();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new sg.a_2(store, owner);
    }

    public ViewModelStoreProvider(Fragment storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
