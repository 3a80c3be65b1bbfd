/*
 * Serializable singleton route with no fields: INSTANCE is its only object, and serializer()
 * returns one ObjectSerializer made lazily on first call and then shared. equals checks only the
 * type and hashCode returns a constant, so every WelraTroRoute compares equal.
 */
package com.lanrovo.feature.welratro.navigation;


import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class WelraTroRoute {
    public final static int $stable = 8;
    public static final WelraTroRoute INSTANCE = new WelraTroRoute();
    /**
     * PUBLICATION lets racing threads each build a serializer on first access, but only one is
     * kept for all later calls.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private WelraTroRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Keyed by the full class name, and decoding returns INSTANCE itself.
        return new ObjectSerializer<>("com.lanrovo.feature.welratro.navigation.WelraTroRoute", INSTANCE,
                new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private KSerializer cachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public KSerializer<WelraTroRoute> serializer() {
        return this.cachedSerializer();
    }

    @Override
    public String toString() {
        return "WelraTroRoute";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof WelraTroRoute;
        }
    }

    @Override
    public int hashCode() {
        // Same hash for every instance, consistent with equals.
        return 2109541781;
    }
}
