package com.lanrovo.videoeditor.ui;

import ci0.a_2;

import app.editor.callbacks2.EditorViewModel;
import app.editor.callbacks2.FragmentSupplier;

import lh0.h_2;
import lh0.i_2;

import app.stockui.TaskThunk;

import app.adapters.ViewModelFactory;

public abstract class AreaFragment extends ScreenEditTabFragment {

    /**
     * This is separate from the inherited tabStateLazy, so an area screen holds both view models.
     */
    public final Object areaStateLazy;

    public AreaFragment() {
        TaskThunk taskThunk = new TaskThunk(15, this);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this, 0);
        // Factory index 7 here and 8 in the other constructor. getAreaState casts the result to
        // EditorViewModel, so each index must produce one.
        areaStateLazy = a_2.q(i_2.NONE, new ViewModelFactory(this, fragmentSupplier, taskThunk, 7));
    }

    public AreaFragment(int contentLayoutId) {
        super(contentLayoutId);
        TaskThunk taskThunk = new TaskThunk(15, this);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this, 1);
        areaStateLazy = a_2.q(i_2.NONE, new ViewModelFactory(this, fragmentSupplier, taskThunk, 8));
    }

    public final int getAreaId() {
        return k0().getInt("areaId");
    }

    public final EditorViewModel getAreaState() {
        return (EditorViewModel) ((h_2) areaStateLazy).getValue();
    }
}
