package com.lanrovo.videoeditor.ui;


import app.editor.callbacks2.EditorViewModel;
import app.editor.callbacks2.FragmentSupplier;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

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
        areaStateLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, fragmentSupplier, taskThunk, 7));
    }

    public AreaFragment(int contentLayoutId) {
        super(contentLayoutId);
        TaskThunk taskThunk = new TaskThunk(15, this);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this, 1);
        areaStateLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, fragmentSupplier, taskThunk, 8));
    }

    public final int getAreaId() {
        return k0().getInt("areaId");
    }

    public final EditorViewModel getAreaState() {
        return (EditorViewModel) ((Lazy) areaStateLazy).getValue();
    }
}
