/*
 * Base view model that keeps a state flow starting as an empty list and exposes it through a
 * read-only wrapper. It launches a task on its coroutine scope as soon as it is built, and
 * subclasses supply the item list.
 */
package app.viewmodel2;

import app.coroutine.TaskCoroutine;

import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.di10.ReadOnlyStateFlow;

import app.viewmodel.BaseViewModel;

import java.util.ArrayList;

import collections.EmptyLists;

import coroutines.CoroutineLauncher;

public abstract class ScopedViewModel extends BaseViewModel {

    public final MutableStateFlow scope = FlowFactory.create(EmptyLists.EMPTY_LIST);

    public final ReadOnlyStateFlow eventChannel = new ReadOnlyStateFlow(scope);

    public ScopedViewModel() {
        // Runs after the field initializers, so scope and eventChannel already exist, but before
        // any subclass constructor body has run.
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new TaskCoroutine(this, null, 10), 3);
    }

    public abstract ArrayList getItems();
}
