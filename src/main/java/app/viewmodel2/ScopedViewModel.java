package app.viewmodel2;

import app.coroutine.TaskCoroutine;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.viewmodel.BaseViewModel;

import java.util.ArrayList;

import collections.EmptyLists;

import coroutines.CoroutineLauncher;

public abstract class ScopedViewModel extends BaseViewModel {

    /**
     * Starts out holding the shared empty list.
     */
    public final MutableStateFlow scope = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyLists.EMPTY_LIST);

    /**
     * Wraps scope itself, so readers see every value set on it.
     */
    public final StateFlow eventChannel = new kotlinx.coroutines.flow.FlowKt.asStateFlow(scope);

    public ScopedViewModel() {
        // Launched from the base constructor, so the task receives this before any subclass
        // constructor body has run.
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new TaskCoroutine(this, null, 10), 3);
    }

    public abstract ArrayList getItems();
}
