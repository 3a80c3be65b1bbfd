/*
 * Supplies PluggableScreenSearchViewModel for PluggableCategoriesFragment by passing the fragment,
 * the stored store factory and the view model class to k1_2.x on each call to e; the qualifier,
 * state and extras arguments are dropped.
 */
package com.lanrovo.lanrovo.editor.screen.welredor;

import androidx.fragment.app.o_2;

import ff.k_2;
import ff.u_2;

import pluggable.PluggableScreenSearchViewModel;

import of.k1_2;

public final class PluggableCategoriesFragment$ViewModelLazy extends k_2 implements ef.a_2 {
    public final o_2 fragment;
    public final ef.a_2 parameters;

    public PluggableCategoriesFragment$ViewModelLazy(o_2 fragment, eh.a_2 qualifier, ef.a_2 state, ef.a_2 parameters, ef.a_2 extras) {
        super(0);
        this.fragment = fragment;
        this.parameters = parameters;
    }

    @Override
    public Object e() {
        return k1_2.x(this.fragment, null, null, this.parameters, u_2.a(PluggableScreenSearchViewModel.class), null);
    }
}
