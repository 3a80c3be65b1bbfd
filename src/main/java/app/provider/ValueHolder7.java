/*
 * Holds two Lazy values, from ValueProvider(7) and ValueProvider(8). Each is computed separately
 * on its own first read.
 */
package app.provider;

import app.util5.AppHelpers;
import kotlin.Lazy;

public abstract class ValueHolder7 {
    public static final Lazy first =
            AppHelpers.createSynchronizedLazy(new ValueProvider(7));
    public static final Lazy second =
            AppHelpers.createSynchronizedLazy(new ValueProvider(8));

}
