/*
 * Function that MyVideosFragment passes to applyInsetter for its root layout. Each call sets up
 * the given insetter with one enabled flag and the shared InsetsPaddingConfig block, then returns
 * Unit.
 */
package com.lanrovo.lanrovo.myvideos.view;

import ef.Function1;

import ff.Lambda;

import he.f_2;

import n4.Intrinsics;

import ue.Unit;

public final class InsetsListener extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final InsetsListener instance = new InsetsListener();

    public InsetsListener() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        f_2 insetter = (f_2)p1;
        Intrinsics.h(insetter, "$this$applyInsetter");
        // Mask 251: only the third flag and the configuration block are passed explicitly.
        f_2.a(
                insetter,
                false,
                false,
                true,
            false,
            false,
            false,
            false,
            false,
            InsetsPaddingConfig.instance,
            251);
        return Unit.INSTANCE;
    }

}
