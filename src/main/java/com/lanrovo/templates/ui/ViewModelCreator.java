/*
 * Builds the TemplateFavoritesViewModel when d runs. It asks ownerProvider for the owner, casts it
 * to a1_2, and passes it with the view-model class and the stored scope to f1_2.g.
 */
package com.lanrovo.templates.ui;

import androidx.lifecycle.a1_2;

import hh.l_2;
import hh.w_2;

import le.f1_2;

import viewmodel.TemplateFavoritesViewModel;

public final class ViewModelCreator extends l_2 implements gh.a_2 {

    public final gh.a_2 ownerProvider;
    public final lj.a_2 scope;

    public ViewModelCreator(gh.a_2 ownerProvider, jj.a_2 qualifier, gh.a_2 parameters, lj.a_2 scope) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.scope = scope;
    }

    @Override
    public Object d() {
        a1_2 owner = (a1_2) this.ownerProvider.d();
        return f1_2.g(owner, w_2.a(TemplateFavoritesViewModel.class), null, null, null, this.scope);
    }
}
