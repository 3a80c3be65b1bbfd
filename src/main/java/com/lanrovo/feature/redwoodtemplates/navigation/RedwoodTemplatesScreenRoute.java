/*
 * Represents a stateless route as a single serializable object. The private constructor leaves
 * INSTANCE as the only instance made here. serializer() goes through getCachedSerializer, which
 * reads the delegate built by AppHelpers.lazy with a ProviderSwitch and casts the result.
 * createSerializer separately builds an ObjectSerializer bound to INSTANCE. Equality is by type,
 * with a constant hash.
 */
package com.lanrovo.feature.redwoodtemplates.navigation;

import lazyinit.LazySerializer;
import lazyinit.LazyMode;

import ui.activityresult.ProviderSwitch;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import app.util5.AppHelpers;

@Serializable
public final class RedwoodTemplatesScreenRoute {
    public static final RedwoodTemplatesScreenRoute INSTANCE = new RedwoodTemplatesScreenRoute();
    // Serializer is created lazily on first request
    private static final LazySerializer cachedSerializerDelegate = AppHelpers.lazy(LazyMode.PUBLICATION, new ProviderSwitch(16));
    public static final int $stable = 8;

    private RedwoodTemplatesScreenRoute() {
    }

    private final KSerializer getCachedSerializer() {
        // The delegate's value is typed loosely, so it is cast on every read, and this private
        // getter is the only reader of the delegate.
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<RedwoodTemplatesScreenRoute> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the fully qualified class name with no annotations, so the serializer
        // writes no fields and decoding hands back INSTANCE.
        final KSerializer objectSerializer = new ObjectSerializer<>("com.lanrovo.feature.redwoodtemplates.navigation.RedwoodTemplatesScreenRoute", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof RedwoodTemplatesScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 405490133;
    }

    @Override
    public String toString() {
        return "RedwoodTemplatesScreenRoute";
    }
}
