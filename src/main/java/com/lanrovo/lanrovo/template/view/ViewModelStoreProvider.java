/*
 * Supplies the fragment's own ViewModelStore, paired with the fragment as owner in a
 * StoreOwnerHolder, so the resolved view model belongs to that fragment; invoke reads the store
 * anew on each call.
 */
package com.lanrovo.lanrovo.template.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Producer;

import internal.LambdaImpl;

import ownership.StoreOwnerHolder;

public final class ViewModelStoreProvider extends LambdaImpl implements Producer {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Fragment storeOwner = this.fragment;
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new StoreOwnerHolder(viewModelStore, storeOwner);
    }
}
