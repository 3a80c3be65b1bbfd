/*
 * Holds a Lazy built from SwitchSupplier(2), computed on first read.
 */
package app.provider;

import app.util5.AppHelpers;
import kotlin.Lazy;

public abstract class SwitchHolder2 {
    public static final Lazy value =
            AppHelpers.createSynchronizedLazy(new SwitchSupplier(2));

}
