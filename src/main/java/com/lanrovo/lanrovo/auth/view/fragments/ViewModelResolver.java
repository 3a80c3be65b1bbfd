package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import ff.k_2;
import ff.u_2;

import of.k1_2;

import app.login.LoginViewModel;

/**
 * Looks up LoginViewModel for the owner fragment, in the store that storeProducer supplies, with
 * no qualifier and no parameters.
 */
public final class ViewModelResolver extends k_2 implements Function0 {
    public final Fragment owner;
    public final Function0 storeProducer;

    public ViewModelResolver(Fragment owner, eh.a_2 qualifier, Function0 parameters, Function0 storeProducer, Function0 extrasProducer) {
        super(0);
        this.owner = owner;
        this.storeProducer = storeProducer;
    }

    @Override
    public Object e() {
        return k1_2.x(this.owner, null, null, this.storeProducer, u_2.a(LoginViewModel.class), null);
    }
}
