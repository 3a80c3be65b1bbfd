/*
 * Supplies the owner for the sign-up view model: each call pairs the fragment's own ViewModelStore
 * with that fragment, so the view model it resolves is scoped to the fragment.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import jvm.Lambda;

import owners.ViewModelOwner;

public final class StoreOwnerProvider extends Lambda implements Function0<ViewModelOwner> {
    public final Fragment $this_viewModel;

    public StoreOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public ViewModelOwner invoke() {
        Fragment storeOwner = this.$this_viewModel;
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new ViewModelOwner(viewModelStore, storeOwner);
    }
}
