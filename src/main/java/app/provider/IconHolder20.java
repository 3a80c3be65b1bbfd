/*
 * Holds a Lazy created from IconProvider(20), whose value is computed only when first read.
 */
package app.provider;

import mivovia.serializers2.IconProvider;
import app.util5.AppHelpers;
import kotlin.Lazy;

public abstract class IconHolder20 {
    public static final Lazy value =
            AppHelpers.createSynchronizedLazy(new IconProvider(20));

}
