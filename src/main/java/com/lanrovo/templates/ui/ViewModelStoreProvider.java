package com.lanrovo.templates.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import hh.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends l_2 implements gh.a_2 {

    public final gh.a_2 ownerProvider;

    public ViewModelStoreProvider(gh.a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object d() {
        // Reads the store from the same owner provider the creator uses, so lookup and creation
        // agree.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.d()).n();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
