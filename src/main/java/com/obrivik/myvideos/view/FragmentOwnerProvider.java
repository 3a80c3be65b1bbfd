/*
 * d() returns the fragment given at construction, so ViewModelStoreProvider and ViewModelResolver
 * in MyVideosFragment share one owner.
 */
package com.obrivik.myvideos.view;

import androidx.fragment.app.Fragment;

import gh.a_2;

import hh.l_2;

public final class FragmentOwnerProvider extends l_2 implements a_2 {
    public final Fragment $this_viewModel;

    @Override
    public Object d() {
        return this.$this_viewModel;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }
}
