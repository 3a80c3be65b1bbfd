/*
 * Resolves LoginViewModel for SignUpFragment's lazy holder. e passes the owning fragment, the
 * store producer and the LoginViewModel class to k1_2.x. The qualifier, parameters and extras
 * producer given to the constructor are discarded.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;

import ef.a_2;

import ff.k_2;
import ff.u_2;

import of.k1_2;

import viewmodel.LoginViewModel;

public final class ViewModelResolver extends k_2 implements a_2 {
    public final Fragment owner;
    public final a_2 storeProducer;

    public ViewModelResolver(Fragment owner, eh.a_2 qualifier, a_2 parameters, a_2 storeProducer, a_2 extrasProducer) {
        super(0);
        this.owner = owner;
        this.storeProducer = storeProducer;
    }

    @Override
    public Object e() {
        return k1_2.x(this.owner, null, null, this.storeProducer, u_2.a(LoginViewModel.class), null);
    }
}
