/*
 * Stateless route object used with kotlinx.serialization. INSTANCE is its one value, and
 * serializer() reads a lazily created ObjectSerializer that is made once and shared. equals
 * matches by type and hashCode is constant, so all AboutRoute values are interchangeable.
 */
package com.lanrovo.feature.about.navigation;


import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class AboutRoute {
    public final static int $stable = 8;
    public static final AboutRoute INSTANCE = new AboutRoute();
    /**
     * In PUBLICATION mode, concurrent first calls may build more than one serializer, yet only the
     * first stored result is ever returned.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private AboutRoute() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Bound to INSTANCE, so deserializing returns that same object, keyed by the full class
        // name.
        return new ObjectSerializer<>("com.lanrovo.feature.about.navigation.AboutRoute", INSTANCE,
                new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private KSerializer cachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public KSerializer<AboutRoute> serializer() {
        return this.cachedSerializer();
    }

    @Override
    public String toString() {
        return "AboutRoute";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof AboutRoute;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash keeps equal instances in the same bucket.
        return 1325496815;
    }
}
