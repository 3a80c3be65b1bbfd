/*
 * Each invoke returns the view model store of the owner that ownerProducer yields, after a
 * non-null check. The list fragment's view model lazy keeps its PresetsViewModel in this store.
 */
package com.lanrovo.videoeditor.screen.welredor;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import gh.Function0;

import hh.Lambda;

import ph.Intrinsics;

public final class PresetListViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public PresetListViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).n();
        Intrinsics.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}
