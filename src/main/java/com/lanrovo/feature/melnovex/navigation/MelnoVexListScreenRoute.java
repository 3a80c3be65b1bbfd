/*
 * Models a stateless navigation route as one serializable object. The private constructor leaves
 * INSTANCE as the only instance made here, and serializer() returns a single ObjectSerializer that
 * is built on first use through the Lazy delegate and createSerializer. Equality goes by type, and
 * the hash is fixed to match.
 */
package com.lanrovo.feature.melnovex.navigation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;




@Serializable
public final class MelnoVexListScreenRoute {
    public static final MelnoVexListScreenRoute INSTANCE = new MelnoVexListScreenRoute();
    // Serializer is created lazily on first request
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    public static final int $stable = 8;

    private MelnoVexListScreenRoute() {
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<MelnoVexListScreenRoute> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the fully qualified class name and no annotations are attached, so
        // decoding yields INSTANCE itself rather than a new object.
        final KSerializer objectSerializer = new ObjectSerializer<>("com.lanrovo.feature.melnovex.navigation.MelnoVexListScreenRoute", INSTANCE, new Annotation[0]);
        return objectSerializer;
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MelnoVexListScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1153091291;
    }

    @Override
    public String toString() {
        return "MelnoVexListScreenRoute";
    }
}
