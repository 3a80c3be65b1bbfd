/*
 * Produces the TemplateViewModel for a fragment by calling ViewModelLookup.resolve with the
 * fragment, its store provider and the TemplateViewModel class; it is the producer behind
 * TemplateFragment's lazy view model.
 */
package com.lanrovo.lanrovo.template.view;

import androidx.fragment.app.Fragment;

import functions.Producer;

import internal.LambdaImpl;
import internal.ReflectionHelper;

import qualifiers.QualifierKey;

import resolution.ViewModelLookup;

import viewmodels.TemplateViewModel;

public final class ViewModelResolver extends LambdaImpl implements Producer {
    public final Fragment fragment;
    public final Producer storeProvider;

    /**
     * Only fragment and storeProvider are kept; qualifier, stateProvider and parameters are
     * accepted but not stored, and invoke passes null in their places.
     */
    public ViewModelResolver(Fragment fragment, QualifierKey qualifier, Producer stateProvider, Producer storeProvider, Producer parameters) {
        super(0);
        this.fragment = fragment;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Producer storeProvider = this.storeProvider;
        Object viewModel = ViewModelLookup.resolve(fragment, null, null, storeProvider, ReflectionHelper.classOf(TemplateViewModel.class), null);
        return viewModel;
    }
}
