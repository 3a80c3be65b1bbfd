/*
 * Each invoke takes the owner from ownerProducer and asks Koin, in the given scope, for a
 * PresetsViewModel bound to that owner. The qualifier and parameters passed to the constructor are
 * not stored, so every lookup passes null for them.
 */
package com.lanrovo.videoeditor.screen.welredor;

import androidx.lifecycle.ViewModelStoreOwner;

import gh.Function0;

import hh.Lambda;
import hh.Reflection;

import jj.Qualifier;

import kf.PresetsViewModel;

import le.KoinViewModelUtils;

import lj.Scope;

public final class PresetPreviewViewModelFactory extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    public PresetPreviewViewModelFactory(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        Scope scope = this.scope;
        return KoinViewModelUtils.getViewModel(owner, Reflection.a(PresetsViewModel.class), null, null, null, scope);
    }
}
