/*
 * Holds a Lazy built from ValueProvider(16), computed on first read.
 */
package app.provider;

import app.util5.AppHelpers;
import kotlin.Lazy;

public abstract class ValueHolder16 {
    public static final Lazy value =
            AppHelpers.createSynchronizedLazy(new ValueProvider(16));

}
