/*
 * Stateless route object used with kotlinx.serialization. The private constructor leaves INSTANCE
 * as the only value, and serializer() reads one ObjectSerializer that is built on the first
 * request and cached. All WelraTroGeneratorRoute values are equal, since equals tests only the
 * type and hashCode never varies.
 */
package com.lanrovo.feature.welratro.generator.navigation;


import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class WelraTroGeneratorRoute {
    public final static int $stable = 8;
    public static final WelraTroGeneratorRoute INSTANCE = new WelraTroGeneratorRoute();
    /**
     * With PUBLICATION, concurrent first calls can each run createSerializer(), but only one
     * serializer is stored and returned from then on.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private WelraTroGeneratorRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the fully qualified class name, and decoding produces INSTANCE rather
        // than a fresh object.
        return new ObjectSerializer<>("com.lanrovo.feature.welratro.generator.navigation.WelraTroGeneratorRoute",
                INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private KSerializer cachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public KSerializer<WelraTroGeneratorRoute> serializer() {
        return this.cachedSerializer();
    }

    @Override
    public String toString() {
        return "WelraTroGeneratorRoute";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof WelraTroGeneratorRoute;
        }
    }

    @Override
    public int hashCode() {
        // Fixed hash, matching an equals that holds for any two instances.
        return -229487153;
    }
}
