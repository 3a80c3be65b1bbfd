/*
 * The shared INSTANCE is handed to v7.a_2.a for the My Videos root. b() casts its receiver to f_2,
 * calls f_2.a first with StatusBarsInsetsBlock and then with NavigationBarsInsetsBlock, and
 * returns p_2.a.
 */
package com.obrivik.myvideos.view;

import hg.f_2;

import hh.l_2;

import ph.h0_2;

import ug.p_2;

public final class InsetsApplier extends l_2 implements gh.l_2 {
    public static final InsetsApplier INSTANCE = new InsetsApplier();

    @Override
    public Object b(Object receiver) {
        f_2 $this$applyInsetter = (f_2) receiver;
        h0_2.e($this$applyInsetter, "$this$applyInsetter");
        f_2.a($this$applyInsetter, false, false, true, false, false, false, false, false, StatusBarsInsetsBlock.INSTANCE, 251);
        f_2.a($this$applyInsetter, false, true, false, false, false, false, false, false, NavigationBarsInsetsBlock.INSTANCE, 253);
        return p_2.a;
    }

    public InsetsApplier() {
        super(1);
    }
}
