/*
 * Produces the LoginViewModel the first time LoginFragment's lazy property is read. It resolves
 * the model through SharedExtensions.getViewModel, using the stored fragment and the owner
 * supplier. The lazy caches the result, so invoke runs at most once per fragment.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;

import eh.Qualifier;

import ef.Function0;

import ff.Lambda;
import ff.Reflection;

import jb.LoginViewModel;

import of.SharedExtensions;

public final class LoginViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public LoginViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 stateProducer, Function0 ownerProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return SharedExtensions.getViewModel(this.fragment, null, null, this.ownerProducer, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);
    }
}
