package com.lanrovo.lanrovo.editor.screen.welredor;

import androidx.fragment.app.o_2;

import ff.k_2;
import ff.u_2;

import pluggable.PluggableScreenSearchViewModel;

import of.k1_2;

public final class PluggableCategoriesViewModelLazy extends k_2 implements kotlin.jvm.functions.Function0 {
    public final o_2 fragment;
    public final kotlin.jvm.functions.Function0 parameters;

    public PluggableCategoriesViewModelLazy(o_2 fragment, eh.a_2 qualifier, kotlin.jvm.functions.Function0 state, kotlin.jvm.functions.Function0 parameters, kotlin.jvm.functions.Function0 extras) {
        super(0);
        this.fragment = fragment;
        this.parameters = parameters;
    }

    @Override
    public Object e() {
        // Only the fragment, the stored parameters supplier and the view-model class reach this
        // call. In PluggableCategoriesFragment, that supplier is the store factory.
        return k1_2.x(this.fragment, null, null, this.parameters, u_2.a(PluggableScreenSearchViewModel.class), null);
    }
}
