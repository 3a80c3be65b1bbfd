/*
 * Each invoke returns the stored fragment's l0() result; the list fragment passes this provider to
 * both its factory and its store provider so both resolve against one owner.
 */
package com.lanrovo.videoeditor.screen.welredor;

import androidx.fragment.app.Fragment;

import gh.Function0;

import hh.Lambda;

public final class PresetListActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public PresetListActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.l0();
    }
}
