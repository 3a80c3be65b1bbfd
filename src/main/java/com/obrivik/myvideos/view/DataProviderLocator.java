/*
 * d() looks up DataProvider through c_2.m on the stored callbacks each time it runs. qualifier and
 * parameters are not kept, and null is passed in their places.
 */
package com.obrivik.myvideos.view;

import android.content.ComponentCallbacks;

import gh.a_2;

import hh.l_2;
import hh.w_2;

import j2.c_2;

import providers.DataProvider;

public final class DataProviderLocator extends l_2 implements a_2 {
    public final ComponentCallbacks $this_inject;

    @Override
    public final Object d() {
        return c_2.m(this.$this_inject).b(w_2.a(DataProvider.class), null, null);
    }

    public DataProviderLocator(ComponentCallbacks callbacks, jj.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = callbacks;
    }
}
