/*
 * Produces the owner that the view model lookup uses. Each invoke call wraps the activity's
 * ViewModelStore, together with the activity itself, in a new ViewModelOwner, so a view model kept
 * in that store survives configuration changes.
 */
package com.lanrovo.lanrovo.template.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ef.Function0;

import ff.Lambda;

import sg.ViewModelOwner;

public final class ViewModelStoreOwnerFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreOwnerFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ComponentActivity storeOwner = activity;
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new ViewModelOwner(viewModelStore, storeOwner);
    }
}
