/*
 * Singleton route holding no data, for use with kotlinx.serialization: INSTANCE is the one object,
 * and serializer() returns a single ObjectSerializer created lazily and then reused. Because
 * equals compares only the type and hashCode returns a constant, every QuataVikInputRoute equals
 * every other.
 */
package com.lanrovo.feature.jalrobex.scriptinput.navigation;


import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class QuataVikInputRoute {
    public final static int $stable = 8;
    public static final QuataVikInputRoute INSTANCE = new QuataVikInputRoute();
    /**
     * PUBLICATION mode may let several threads build a serializer during first access, but just
     * one result is published to all callers.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private QuataVikInputRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Ties the serializer to INSTANCE under the full class name, so decoding returns that
        // shared object.
        return new ObjectSerializer<>("com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute",
                INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private KSerializer cachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public KSerializer<QuataVikInputRoute> serializer() {
        return this.cachedSerializer();
    }

    @Override
    public String toString() {
        return "QuataVikInputRoute";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof QuataVikInputRoute;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash agrees with equals, which sees all instances as equal.
        return -1857362187;
    }
}
