/*
 * Holds two independent Lazy values, built from ValueProvider(19) and ValueProvider(20). getSecond
 * forces only the second one and casts it to e_2.
 */
package app.provider;

import app.util5.AppHelpers;
import kotlin.Lazy;
import w2.e_2;

public abstract class ValueHolder19 {
    public static final Lazy first =
            AppHelpers.createSynchronizedLazy(new ValueProvider(19));
    public static final Lazy second =
            AppHelpers.createSynchronizedLazy(new ValueProvider(20));


    public static final e_2 getSecond() {
       return (e_2) second.getValue();
    }



}
