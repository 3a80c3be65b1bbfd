/*
 * On each invoke, builds a new object from the ViewModelStore that the stored fragment returns and
 * from the fragment itself; ViewModelFactory uses it when obtaining MyVideosViewModel.
 */
package com.lanrovo.lanrovo.myvideos.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ef.Function0;

import ff.Lambda;

import n4.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment storeOwner;

    @Override
    public Object invoke() {
        Fragment owner = this.storeOwner;
        ViewModelStore store = owner.k();
        Intrinsics.g(store, "storeOwner.viewModelStore");
        return new sg.a_2(store, owner);
    }

    public ViewModelStoreProvider(Fragment storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
