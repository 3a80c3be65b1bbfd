/*
 * Represents a stateless route as one serializable object, with INSTANCE as the only instance the
 * private constructor allows here. serializer() returns the value of a delegate created by
 * AppHelpers.lazy with a ProviderFactory, cast to KSerializer. createSerializer builds an
 * ObjectSerializer tied to INSTANCE. Equality is by type alone, and hashCode returns one constant
 * to stay consistent.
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
public final class TextToImageGeneratorBaseRoute {
    public static final TextToImageGeneratorBaseRoute INSTANCE = new TextToImageGeneratorBaseRoute();
    // Serializer is created lazily on first request
    private static final LazySerializer cachedSerializerDelegate = AppHelpers.lazy(LazyMode.PUBLICATION, new ProviderFactory(6));
    public static final int $stable = 8;

    private TextToImageGeneratorBaseRoute() {
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<TextToImageGeneratorBaseRoute> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the fully qualified class name with no annotations, so the encoded
        // form carries no fields and decoding returns INSTANCE.
        final KSerializer objectSerializer = new ObjectSerializer<>("com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorBaseRoute", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof TextToImageGeneratorBaseRoute)) {
            return false;
        }
        // This is reached only for another object of this same type, and with no state there is
        // nothing else to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant is valid because all instances are equal under equals above.
        return 994616506;
    }

    @Override
    public String toString() {
        return "TextToImageGeneratorBaseRoute";
    }
}
