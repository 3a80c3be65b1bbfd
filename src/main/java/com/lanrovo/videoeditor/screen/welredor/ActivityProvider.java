/*
 * Zero-argument function that returns the fragment's l0() result on each invoke, so the view model
 * owner is looked up late rather than at construction.
 */
package com.lanrovo.videoeditor.screen.welredor;

import androidx.fragment.app.Fragment;

import kotlinfunctions.Function0;

import kotlinjvm.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.l0();
    }
}
