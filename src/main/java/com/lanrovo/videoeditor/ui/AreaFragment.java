/*
 * Screen-edit tab fragment tied to one area. The area id comes from the fragment arguments, and a
 * single AreaViewModel is created from this fragment on first use.
 */
package com.lanrovo.videoeditor.ui;

import kotlin.LazyKt;

import com.lanrovo.videoeditor.ui.screen.single.AreaViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


public abstract class AreaFragment extends ScreenEditTabFragment {

    public final Object areaStateLazy;

    public AreaFragment() {
        // NONE mode takes no lock, so the first access must happen on a single thread, normally
        // the main thread.
        areaStateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new AreaViewModel(this));
    }

    public AreaFragment(int contentLayoutId) {
        super(contentLayoutId);
        areaStateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new AreaViewModel(this));
    }

    public final int getAreaId() {
        // requireArguments throws IllegalStateException when no arguments were set, and a missing
        // "areaId" key yields 0.
        return requireArguments().getInt("areaId");
    }

    public final AreaViewModel getAreaState() {
        return (AreaViewModel) ((Lazy) areaStateLazy).getValue();
    }

    /** The area's view model, as the area screens name it. */
    public final AreaViewModel getAreaViewModel() {
        return getAreaState();
    }
}
