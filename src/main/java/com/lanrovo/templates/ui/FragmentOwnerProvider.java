/*
 * Wraps the fragment it is given, so d returns that same fragment whenever ViewModelCreator or
 * ViewModelStoreProvider asks for the owner.
 */
package com.lanrovo.templates.ui;

import androidx.fragment.app.n_2;

import hh.l_2;

public final class FragmentOwnerProvider extends l_2 implements gh.a_2 {

    public final n_2 fragment;

    public FragmentOwnerProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        return fragment;
    }
}
