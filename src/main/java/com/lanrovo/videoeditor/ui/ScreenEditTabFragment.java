package com.lanrovo.videoeditor.ui;


import com.lanrovo.videoeditor.data.BaseEditorFragment;

import editor.ScreenEditTabViewModel;
import app.editor.callbacks2.TabViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.stockui.TaskThunk;

public abstract class ScreenEditTabFragment extends BaseEditorFragment {

    public final Object tabStateLazy;

    public ScreenEditTabFragment(int contentLayoutId) {
        super(contentLayoutId);
        TaskThunk taskThunk = new TaskThunk(16, this);
        // getTabState casts the result to ScreenEditTabViewModel, so provider index 1 here and 0
        // below must each produce one.
        tabStateLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabViewModelProvider(this, taskThunk, 1));
    }

    public ScreenEditTabFragment() {
        TaskThunk taskThunk = new TaskThunk(16, this);
        tabStateLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabViewModelProvider(this, taskThunk, 0));
    }

    /**
     * Not final, so subclasses may supply a different tab state.
     */
    public ScreenEditTabViewModel getTabState() {
        return (ScreenEditTabViewModel) ((Lazy) tabStateLazy).getValue();
    }
}
