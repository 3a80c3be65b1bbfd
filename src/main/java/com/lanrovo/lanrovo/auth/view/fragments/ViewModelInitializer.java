/*
 * Resolves RegisterViewModel on demand when SignUpEmailFragment's lazy viewModel is first read.
 * The resolver gets the fragment, the owner supplier and the view model's Kotlin class, with null
 * in the qualifier, state and parameter slots.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import androidx.fragment.app.Fragment;

import functions.Function0;

import injection.ViewModelResolver;

import jvm.Lambda;
import jvm.Reflection;

import qualifiers.Qualifier;

import viewmodel.RegisterViewModel;

public final class ViewModelInitializer extends Lambda implements Function0<RegisterViewModel> {
    public final Fragment $this_viewModel;
    public final Function0 $owner;

    public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner, Function0 parameters) {
        super(0);
        this.$this_viewModel = fragment;
        this.$owner = owner;
    }

    @Override
    public RegisterViewModel invoke() {
        return (RegisterViewModel) ViewModelResolver.getViewModel(this.$this_viewModel, null, null, this.$owner, Reflection.getOrCreateKotlinClass(RegisterViewModel.class), null);
    }
}
