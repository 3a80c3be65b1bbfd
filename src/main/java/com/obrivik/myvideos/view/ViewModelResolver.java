/*
 * Supplies the MyVideosViewModel for ViewModelLazy. Each d() asks $ownerProvider for the owner and
 * passes it, with the stored scope, to f1_2.g. qualifier and parameters are not stored, and null
 * is passed in their places.
 */
package com.obrivik.myvideos.view;

import androidx.lifecycle.ViewModelStoreOwner;

import gh.a_2;

import hh.l_2;
import hh.w_2;

import le.f1_2;

import viewmodel.MyVideosViewModel;

public final class ViewModelResolver extends l_2 implements a_2 {
    public final a_2 $ownerProvider;
    public final lj.a_2 $scope;

    @Override
    public Object d() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)this.$ownerProvider.d();
        lj.a_2 scope = this.$scope;
        return f1_2.g(owner, w_2.a(MyVideosViewModel.class), null, null, null, scope);
    }

    public ViewModelResolver(a_2 ownerProvider, jj.a_2 qualifier, a_2 parameters, lj.a_2 scope) {
        super(0);
        this.$ownerProvider = ownerProvider;
        this.$scope = scope;
    }
}
