/*
 * Route object with no fields for kotlinx.serialization. INSTANCE is the only instance because the
 * constructor is private, and serializer() returns a cached ObjectSerializer, built lazily on
 * first use. equals accepts any ChangeLanguageRoute and hashCode is fixed, so all values of the
 * type count as one.
 */
package com.lanrovo.feature.changelanguage.navigation;


import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class ChangeLanguageRoute {
    public final static int $stable = 8;
    public static final ChangeLanguageRoute INSTANCE = new ChangeLanguageRoute();
    /**
     * Under PUBLICATION, racing threads may each create a serializer, but only one is kept and
     * every later call returns it.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private ChangeLanguageRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name, and decoding hands back INSTANCE instead of
        // constructing anything.
        return new ObjectSerializer<>("com.lanrovo.feature.changelanguage.navigation.ChangeLanguageRoute",
                INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private KSerializer cachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public KSerializer<ChangeLanguageRoute> serializer() {
        return this.cachedSerializer();
    }

    @Override
    public String toString() {
        return "ChangeLanguageRoute";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ChangeLanguageRoute;
        }
    }

    @Override
    public int hashCode() {
        // Returns the same number for all instances, matching the type-only equals.
        return 1857507527;
    }
}
