/*
 * Holds two independent Lazy values, built from IconProvider(28) and IconProvider(29). getFirst
 * forces only the first one and casts its value to e_2.
 */
package app.provider;

import mivovia.serializers2.IconProvider;
import app.util5.AppHelpers;
import kotlin.Lazy;
import w2.e_2;

public abstract class IconHolder28 {
    public static final Lazy first =
            AppHelpers.createSynchronizedLazy(new IconProvider(28));
    public static final Lazy second =
            AppHelpers.createSynchronizedLazy(new IconProvider(29));


    public static final e_2 getFirst() {
       return (e_2) first.getValue();
    }



}
