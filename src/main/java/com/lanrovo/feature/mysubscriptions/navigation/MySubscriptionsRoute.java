/*
 * Models a stateless route as one serializable object whose only instance made here is INSTANCE.
 * serializer() hands out a single ObjectSerializer, which the Lazy delegate creates on first use
 * by calling createSerializer. equals accepts any object of this type, so all instances compare
 * equal and share one constant hash.
 */
package com.lanrovo.feature.mysubscriptions.navigation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;


@Serializable
public final class MySubscriptionsRoute {
    public static final MySubscriptionsRoute INSTANCE = new MySubscriptionsRoute();
    // Serializer is created lazily on first request
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    public static final int $stable = 8;

    private MySubscriptionsRoute() {
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<MySubscriptionsRoute> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer _init_$_anonymous_() {
        final KSerializer objectSerializer = new ObjectSerializer<>("com.lanrovo.feature.mysubscriptions.navigation.MySubscriptionsRoute", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof MySubscriptionsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value is enough because equals treats every instance as equal, so equal objects
        // always share this hash.
        return 12370927;
    }

    @Override
    public String toString() {
        return "MySubscriptionsRoute";
    }
}
