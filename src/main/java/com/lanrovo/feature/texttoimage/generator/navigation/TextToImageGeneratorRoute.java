/*
 * Represents a stateless route as a single serializable object. The private constructor leaves
 * INSTANCE as the only instance made here, and serializer() returns the value held by a delegate
 * from AppHelpers.lazy with a ProviderFactory, cast to KSerializer. createSerializer builds an
 * ObjectSerializer bound to INSTANCE. equals matches any object of this type, and hashCode returns
 * one fixed value.
 */
package com.lanrovo.feature.texttoimage.generator.navigation;

import lazyinit.LazySerializer;
import lazyinit.LazyMode;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import app.factory.ProviderFactory;

import app.util5.AppHelpers;

@Serializable
public final class TextToImageGeneratorRoute {
    public static final TextToImageGeneratorRoute INSTANCE = new TextToImageGeneratorRoute();
    // Serializer is created lazily on first request
    private static final LazySerializer cachedSerializerDelegate = AppHelpers.lazy(LazyMode.PUBLICATION, new ProviderFactory(7));
    public static final int $stable = 8;

    private TextToImageGeneratorRoute() {
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<TextToImageGeneratorRoute> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer _init_$_anonymous_() {
        // Uses the fully qualified class name as the serial name and attaches no annotations, so
        // decoding yields INSTANCE rather than constructing anything.
        final KSerializer objectSerializer = new ObjectSerializer<>("com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorRoute", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof TextToImageGeneratorRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps the equals contract, since every instance of this type compares
        // equal.
        return 170570251;
    }

    @Override
    public String toString() {
        return "TextToImageGeneratorRoute";
    }
}
