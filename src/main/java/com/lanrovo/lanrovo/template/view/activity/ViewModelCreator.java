/*
 * Lazily fetches the activity's PreviewViewModel. invoke passes the activity, the
 * ViewModelStoreOwnerFactory producer and the Kotlin class of PreviewViewModel to a_2.d, and
 * TemplatePreviewActivity casts the result.
 */
package com.lanrovo.lanrovo.template.view.activity;

import androidx.activity.ComponentActivity;

import eh.Qualifier;

import ef.Function0;

import ff.Lambda;
import ff.Reflection;

import wd.PreviewViewModel;

public final class ViewModelCreator extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Function0 ownerProducer;

    /**
     * The qualifier, state and parameters arguments are not stored; invoke passes nulls in their
     * place.
     */
    public ViewModelCreator(ComponentActivity activity, Qualifier qualifier, Function0 state, Function0 ownerProducer,
            Function0 parameters) {
        super(0);
        this.activity = activity;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return kotlinx.coroutines.internal.a_2.d(activity, null, null, ownerProducer,
                Reflection.getOrCreateKotlinClass(PreviewViewModel.class), null);
    }
}
