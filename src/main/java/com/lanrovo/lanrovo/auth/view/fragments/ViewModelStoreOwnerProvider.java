/*
 * Supplies the view-model owner for LoginViewModelProvider by pairing the fragment's
 * ViewModelStore with the fragment itself. The store is read when invoke runs, not at
 * construction, so the fragment must be attached by then; androidx throws for a detached fragment.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ef.Function0;

import ff.Lambda;

import n4.Intrinsics;

import sg.ViewModelOwner;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Fragment storeOwner = this.fragment;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, storeOwner);
    }
}
