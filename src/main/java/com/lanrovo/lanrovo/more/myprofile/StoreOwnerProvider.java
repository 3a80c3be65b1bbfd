/*
 * Supplies the view model owner for MyProfileActivity: invoke pairs the activity's ViewModelStore
 * with the activity itself in a new StoreOwnerHolder. ViewModelFactory receives an instance as its
 * ownerProducer.
 */
package com.lanrovo.lanrovo.more.myprofile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functionrefs.LambdaBase;

import functions.Producer;

import ownership.StoreOwnerHolder;

public final class StoreOwnerProvider extends LambdaBase implements Producer {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        return new StoreOwnerHolder(viewModelStore, componentActivity);
    }

    public StoreOwnerProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
