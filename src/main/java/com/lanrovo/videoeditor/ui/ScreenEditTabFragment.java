package com.lanrovo.videoeditor.ui;

import kotlin.LazyKt;

import com.lanrovo.videoeditor.data.BaseEditorFragment;

import editor.ScreenEditTabViewModel;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


public abstract class ScreenEditTabFragment extends BaseEditorFragment {

    public final Object tabStateLazy;

    public ScreenEditTabFragment(int contentLayoutId) {
        super(contentLayoutId);
        // The tab's screen's view model: the scene's edit screen this tab is a page of.
        tabStateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ((ScreenEditFragment) requireParentFragment()).getViewModel());
    }

    public ScreenEditTabFragment() {
        tabStateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ((ScreenEditFragment) requireParentFragment()).getViewModel());
    }

    /**
     * Not final, so subclasses may supply a different tab state.
     */
    public ScreenEditTabViewModel getTabState() {
        return (ScreenEditTabViewModel) ((Lazy) tabStateLazy).getValue();
    }

    /** The same, as the area screens name it. */
    public ScreenEditTabViewModel getScreenViewModel() {
        return getTabState();
    }
}
