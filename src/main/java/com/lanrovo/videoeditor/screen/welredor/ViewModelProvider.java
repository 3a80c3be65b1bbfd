/*
 * Zero-argument function that builds the view model factory for PluggablesViewModel. Each invoke
 * asks the stored supplier for the owner, then passes it with the Koin scope to
 * ViewModelFactories.createFactory.
 */
package com.lanrovo.videoeditor.screen.welredor;

import androidx.lifecycle.ViewModelStoreOwner;

import injection.ViewModelFactories;

import koinqualifier.KoinQualifier;

import koinscope.KoinScope;

import kotlinfunctions.Function0;

import kotlinjvm.Lambda;
import kotlinjvm.Reflection;

import scenes.PluggablesViewModel;

public final class ViewModelProvider extends Lambda implements Function0 {
    public final Function0 provider;
    public final KoinScope scope;

    public ViewModelProvider(Function0 provider, KoinQualifier qualifier, Function0 parameters, KoinScope scope) {
        super(0);
        this.provider = provider;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // The supplier must return a ViewModelStoreOwner, or this cast throws ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.provider.invoke();
        KoinScope scope = this.scope;
        return ViewModelFactories.createFactory(storeOwner, Reflection.a(PluggablesViewModel.class), null, null, null, scope);
    }
}
