package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ef.a_2;

import ff.k_2;

import n4.x_2;

/**
 * Supplies the given fragment's own ViewModelStore, so the view model is scoped to that fragment.
 * Each call builds a new wrapper.
 */
public final class StoreOwnerProvider extends k_2 implements a_2 {
    public final Fragment storeOwner;

    public StoreOwnerProvider(Fragment storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public Object e() {
        Fragment owner = this.storeOwner;
        x_2.h(owner, "storeOwner");
        ViewModelStore store = owner.getViewModelStore();
        x_2.g(store, "storeOwner.viewModelStore");
        return new sg.a_2(store, owner);
    }
}
