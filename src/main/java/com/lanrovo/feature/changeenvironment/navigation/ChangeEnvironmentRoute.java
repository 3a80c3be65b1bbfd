/*
 * Serializable singleton route with no state: the private constructor leaves INSTANCE as the only
 * object, and serializer() returns one ObjectSerializer that is created the first time it is asked
 * for and cached after that. Any two ChangeEnvironmentRoute values are equal, since equals checks
 * only the type and hashCode returns a constant.
 */
package com.lanrovo.feature.changeenvironment.navigation;


import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class ChangeEnvironmentRoute {
    public final static int $stable = 8;
    public static final ChangeEnvironmentRoute INSTANCE = new ChangeEnvironmentRoute();
    /**
     * PUBLICATION allows more than one thread to run createSerializer() at first access, but all
     * callers then see the single value that was stored.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private ChangeEnvironmentRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Uses the full class name as the serial name; decoding gives back INSTANCE.
        return new ObjectSerializer<>("com.lanrovo.feature.changeenvironment.navigation.ChangeEnvironmentRoute",
                INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private KSerializer cachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public KSerializer<ChangeEnvironmentRoute> serializer() {
        return this.cachedSerializer();
    }

    @Override
    public String toString() {
        return "ChangeEnvironmentRoute";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ChangeEnvironmentRoute;
        }
    }

    @Override
    public int hashCode() {
        // Same constant for every instance, in line with equals.
        return -977874225;
    }
}
