/*
 * Supplies a placeholder pager layout and remembers a saveable pager state during composition.
 * defaultState is built once when the class loads. It uses an empty measure result, vertical
 * orientation, the default density, a new scope on the Default dispatcher, and zeros or empty
 * lists elsewhere. rememberPagerState caches a factory in the composer and passes it with
 * StateHolder.stateKey to rememberSaveableWith.
 */
package pager;

import app.anchor.Orientation;
import app.dispatch4.LambdaDispatcher;
import app.icons2.IndexedIconFactory;
import app.render.status.Key;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.ui.density.DefaultDensity;
import functions.ActionCallback;
import launchers.CoroutineLauncher;
import collections.EmptyLists;
import coroutines.Dispatchers;
import scopes.CoroutineScope;
import pagerutil.PagerDefaults;
import ui.saveable.RememberSaveableKt;

public abstract class PagerStateDefaults {
    public static final PagerLayoutInfo defaultState;

    static {
        EmptyMeasureResult emptyMeasureResult = new EmptyMeasureResult();
        Orientation orientation = Orientation.Vertical;
        DefaultDensity density = PagerDefaults.defaultDensity();
        CoroutineScope coroutineScope = CoroutineLauncher.createScope(Dispatchers.Default);
        defaultState = new PagerLayoutInfo(null, 0, false, 0.0f, emptyMeasureResult, 0.0f, false, coroutineScope, density, 0, new LambdaDispatcher(8), new LambdaDispatcher(9), EmptyLists.empty, 0, 0, 0, orientation, 0, 0);
    }

    public static final StateHolder rememberPagerState(Composer composer) {
        Object[] inputs = new Object[0];
        Key key = StateHolder.stateKey;
        // Both checks test the constant 0, and a new factory is stored when either one reports a
        // change or nothing has been remembered yet.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object o = composer.rememberedValue();
        if (changed || o == ComposerEmpty.empty) {
            o = new IndexedIconFactory(7);
            composer.updateRememberedValue(o);
        }
        return (StateHolder) RememberSaveableKt.rememberSaveableWith(inputs, key, (ActionCallback) o, composer, 0);
    }
}
