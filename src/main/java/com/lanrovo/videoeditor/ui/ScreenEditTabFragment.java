package com.lanrovo.videoeditor.ui;

import ci0.a_2;

import com.lanrovo.videoeditor.data.BaseEditorFragment;

import editor.ScreenEditTabViewModel;
import app.editor.callbacks2.TabViewModelProvider;

import lh0.h_2;
import lh0.i_2;

import app.stockui.TaskThunk;

public abstract class ScreenEditTabFragment extends BaseEditorFragment {

    public final Object tabStateLazy;

    public ScreenEditTabFragment(int contentLayoutId) {
        super(contentLayoutId);
        TaskThunk taskThunk = new TaskThunk(16, this);
        // getTabState casts the result to ScreenEditTabViewModel, so provider index 1 here and 0
        // below must each produce one.
        tabStateLazy = a_2.q(i_2.NONE, new TabViewModelProvider(this, taskThunk, 1));
    }

    public ScreenEditTabFragment() {
        TaskThunk taskThunk = new TaskThunk(16, this);
        tabStateLazy = a_2.q(i_2.NONE, new TabViewModelProvider(this, taskThunk, 0));
    }

    /**
     * Not final, so subclasses may supply a different tab state.
     */
    public ScreenEditTabViewModel getTabState() {
        return (ScreenEditTabViewModel) ((h_2) tabStateLazy).getValue();
    }
}
