/*
 * Holds a Lazy built from ExtraValueProvider(12), computed on first read.
 */
package app.provider;

import app.util5.AppHelpers;
import kotlin.Lazy;

public abstract class ExtraValueHolder12 {
    public static final Lazy value =
            AppHelpers.createSynchronizedLazy(new ExtraValueProvider(12));

}
