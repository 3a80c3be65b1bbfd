/*
 * Stateless singleton route for kotlinx.serialization: INSTANCE is the only object, since the
 * constructor is private, and serializer() hands out one ObjectSerializer that is built lazily on
 * first call and then reused. Equality is by type and the hash is fixed, so every AboutItemsRoute
 * value compares equal.
 */
package com.lanrovo.feature.about.navigation;


import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class AboutItemsRoute {
    public final static int $stable = 8;
    public static final AboutItemsRoute INSTANCE = new AboutItemsRoute();
    /**
     * PUBLICATION mode lets threads that race on first access each call createSerializer(), but
     * only one result is kept and returned afterwards.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private AboutItemsRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the fully qualified class name, and decoding yields INSTANCE rather
        // than a new object.
        return new ObjectSerializer<>("com.lanrovo.feature.about.navigation.AboutItemsRoute", INSTANCE,
                new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private KSerializer cachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public KSerializer<AboutItemsRoute> serializer() {
        return this.cachedSerializer();
    }

    @Override
    public String toString() {
        return "AboutItemsRoute";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof AboutItemsRoute;
        }
    }

    @Override
    public int hashCode() {
        // Fixed value, consistent with equals treating any two instances as equal.
        return 1993785987;
    }
}
