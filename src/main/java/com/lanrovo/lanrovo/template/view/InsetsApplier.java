/*
 * Configures the InsetterBuilder it receives, turning on the third boolean flag with
 * InsetsPaddingBlock and the constant 249, then returns VoidResult.INSTANCE; TemplateFragment
 * hands INSTANCE to applyInsetter for its root layout.
 */
package com.lanrovo.lanrovo.template.view;

import core.VoidResult;

import functions.Mapper;

import insets.InsetsPaddingBlock;
import insets.InsetterBuilder;

import internal.LambdaImpl;

public final class InsetsApplier extends LambdaImpl implements Mapper {
    public static final InsetsApplier INSTANCE = new InsetsApplier();

    public InsetsApplier() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        InsetterBuilder insetter = (InsetterBuilder) p0;
        InsetterBuilder.configure(insetter, false, false, true, false, false, false, false, false, InsetsPaddingBlock.INSTANCE, 249);
        return VoidResult.INSTANCE;
    }
}
