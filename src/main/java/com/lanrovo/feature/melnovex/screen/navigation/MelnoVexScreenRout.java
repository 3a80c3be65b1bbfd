/*
 * Represents a stateless route as a single serializable object. The private constructor leaves
 * INSTANCE as the only instance made here, and serializer() returns whatever the AppHelpers.lazy
 * delegate yields, cast to KSerializer on each call. createSerializer builds an ObjectSerializer
 * bound to INSTANCE. equals accepts any object of this type, and hashCode returns one constant to
 * agree with it.
 */
package com.lanrovo.feature.melnovex.screen.navigation;

import lazyinit.LazySerializer;
import lazyinit.LazyMode;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import app.factory.ProviderFactory;

import app.util5.AppHelpers;

@Serializable
public final class MelnoVexScreenRout {
    public static final MelnoVexScreenRout INSTANCE = new MelnoVexScreenRout();
    // Serializer is created lazily on first request
    private static final LazySerializer cachedSerializerDelegate = AppHelpers.lazy(LazyMode.PUBLICATION, new ProviderFactory(22));
    public static final int $stable = 8;

    private MelnoVexScreenRout() {
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<MelnoVexScreenRout> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer _init_$_anonymous_() {
        // Uses the fully qualified class name as the serial name and attaches no annotations, so
        // decoding returns INSTANCE instead of constructing a new object.
        final KSerializer objectSerializer = new ObjectSerializer<>("com.lanrovo.feature.melnovex.screen.navigation.MelnoVexScreenRout", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof MelnoVexScreenRout)) {
            return false;
        }
        // This is reached only for another object of this type, and with no fields there is
        // nothing further to compare.
        return true;
    }

    @Override
    public int hashCode() {
        return -1895927964;
    }

    @Override
    public String toString() {
        return "MelnoVexScreenRout";
    }
}
