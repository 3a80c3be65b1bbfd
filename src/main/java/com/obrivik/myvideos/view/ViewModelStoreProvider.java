/*
 * Gives ViewModelLazy the store of whatever owner $ownerProvider returns at call time. The store
 * is fetched fresh on each d() call, not cached, and passed through h0_2.d before it is returned.
 */
package com.obrivik.myvideos.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import gh.a_2;

import hh.l_2;

import ph.h0_2;

public final class ViewModelStoreProvider extends l_2 implements a_2 {
    public final a_2 $ownerProvider;


    @Override
    public Object d() {
        ViewModelStore store = ((ViewModelStoreOwner)this.$ownerProvider.d()).getViewModelStore();
        h0_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(a_2 ownerProvider) {
        super(0);
        this.$ownerProvider = ownerProvider;
    }
}
