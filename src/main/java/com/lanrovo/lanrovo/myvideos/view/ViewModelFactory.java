/*
 * Supplier that MyVideosFragment hands to its lazy view model. invoke passes the owner fragment,
 * storeProvider and the MyVideosViewModel class to a resolver call and returns that call's result
 * as the view model.
 */
package com.lanrovo.lanrovo.myvideos.view;

import androidx.fragment.app.Fragment;

import ef.Function0;

import ff.Lambda;
import ff.Reflection;

import hd.MyVideosViewModel;

import of.k1_2;

public final class ViewModelFactory extends Lambda implements Function0 {
    public final Fragment owner;
    public final Function0 storeProvider;

    @Override
    public Object invoke() {
        return k1_2.x(this.owner, null, null, this.storeProvider, Reflection.a(MyVideosViewModel.class), null);
    }

    public ViewModelFactory(Fragment owner, eh.a_2 qualifier, Function0 state, Function0 storeProvider, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.storeProvider = storeProvider;
    }
}
