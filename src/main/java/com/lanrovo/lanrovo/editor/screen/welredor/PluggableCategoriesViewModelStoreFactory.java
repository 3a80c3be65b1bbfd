/*
 * Gives the view model lazy its store: it takes the store through k from the activity returned by
 * n0, then wraps it with that activity in an sg.a_2.
 */
package com.lanrovo.lanrovo.editor.screen.welredor;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.o_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.u0_2;

import ff.k_2;

import n4.x_2;

public final class PluggableCategoriesFragment$ViewModelStoreFactory extends k_2 implements ef.a_2 {
    public final o_2 fragment;

    public PluggableCategoriesFragment$ViewModelStoreFactory(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    // Scopes the view model to the hosting activity's store.
    @Override
    public Object e() {
        // n0 is called twice, once typed as ComponentActivity to reach the store and once as t_2
        // to be passed along as the second argument.
        ComponentActivity storeOwner = this.fragment.n0();
        t_2 activity = this.fragment.n0();
        x_2.h(storeOwner, "storeOwner");
        u0_2 viewModelStore = storeOwner.k();
        x_2.g(viewModelStore, "storeOwner.viewModelStore");
        return new sg.a_2(viewModelStore, activity);
    }
}
