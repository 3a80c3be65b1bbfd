/*
 * d asks ownerProvider for the owner on every call, casts it to a1_2 and returns that owner's n()
 * result as the store.
 */
package com.lanrovo.templates.ui;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.z0_2;

import hh.l_2;

import ph.h0_2;

public final class ViewModelStoreProvider extends l_2 implements gh.a_2 {

    public final gh.a_2 ownerProvider;

    public ViewModelStoreProvider(gh.a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object d() {
        z0_2 store = ((a1_2) this.ownerProvider.d()).n();
        h0_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}
