package com.lanrovo.templates.ui;

import hg.f_2;

import hh.l_2;

import ph.h0_2;

import ug.p_2;

/**
 * Holds no state, so one shared instance serves every fragment that applies insets to its root.
 */
public final class InsetsApplier extends l_2 implements gh.l_2 {

    public static final InsetsApplier INSTANCE = new InsetsApplier();

    public InsetsApplier() {
        super(1);
    }

    @Override
    public Object b(Object o) {
        f_2 applyInsetter = (f_2) o;
        h0_2.e(applyInsetter, "$this$applyInsetter");
        // Mask 251 leaves only the third flag explicit; the other flags take their defaults
        f_2.a(applyInsetter, false, false, true, false, false, false, false, false, InsetsTypeBlock.INSTANCE, 251);
        return p_2.a;
    }
}
