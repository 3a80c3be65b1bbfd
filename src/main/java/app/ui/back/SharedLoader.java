/*
 * Holds one shared z_2, built once at class initialization from a LazyValueFactory given the
 * argument 23.
 */
package app.ui.back;

import app.util.LazyValueFactory;

import app.coroutine2.z_2;

public abstract class SharedLoader {
    public static final z_2 LocalCoroutineLoader;

    static {
        LazyValueFactory factory = new LazyValueFactory(23);
        LocalCoroutineLoader = new z_2(factory);
    }
}
