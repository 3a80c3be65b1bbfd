/*
 * A single data-free navigation destination that kotlinx.serialization handles as an object, so
 * decoding yields INSTANCE rather than a new value. serializer() reads its serializer from a
 * Kotlin Lazy field. createSerializer builds a fresh ObjectSerializer over INSTANCE. Because
 * equality accepts any JalroBexRoute and the hash is fixed, all instances behave as one.
 */
package com.lanrovo.feature.mivovia.generator.navigation;

import com.facebook.imagepipeline.nativecode.b_2;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import unnamed.SerializerInitializer;

@Serializable
public final class JalroBexRoute {
    public static final int $stable = 8;
    public static final JalroBexRoute INSTANCE = new JalroBexRoute();
    private static final Lazy $cachedSerializer$delegate = b_2.o(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(20));

    private JalroBexRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // The fully qualified class name serves as the serial name, and no annotations are
        // attached.
        return new ObjectSerializer("com.lanrovo.feature.mivovia.generator.navigation.JalroBexRoute", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any JalroBexRoute counts as equal, which agrees with the constant hashCode below.
        return !(other instanceof JalroBexRoute) ? false : true;
    }

    @Override
    public int hashCode() {
        return 2016776747;
    }

    public final KSerializer<JalroBexRoute> serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "JalroBexRoute";
    }
}
