/*
 * Despite the class name, d() resolves an EditorNavigator through c_2.m on the stored callbacks.
 * qualifier and parameters are ignored, and null is passed for both.
 */
package com.obrivik.myvideos.view;

import android.content.ComponentCallbacks;

import gh.a_2;

import hh.l_2;
import hh.w_2;

import j2.c_2;

import providers.EditorNavigator;

public final class DownloadNavigatorProvider extends l_2 implements a_2 {
    public final ComponentCallbacks $this_inject;

    @Override
    public final Object d() {
        return c_2.m(this.$this_inject).b(w_2.a(EditorNavigator.class), null, null);
    }

    public DownloadNavigatorProvider(ComponentCallbacks callbacks, jj.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = callbacks;
    }
}
