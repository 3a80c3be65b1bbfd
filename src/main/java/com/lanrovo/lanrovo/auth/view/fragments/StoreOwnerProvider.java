package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import owners.ViewModelOwner;

/**
 * Supplies this fragment's own ViewModelStore as the owner. The view model is therefore scoped to
 * the fragment and does not survive past it.
 */
public final class StoreOwnerProvider extends Lambda implements Function0<ViewModelOwner> {
    public final Fragment $this_viewModel;

    public StoreOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public ViewModelOwner invoke() {
        Fragment storeOwner = this.$this_viewModel;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, storeOwner);
    }
}
