/*
 * Single-instance navigation route object that kotlinx.serialization encodes as an object.
 * serializer() returns a serializer stored in a Kotlin lazy in PUBLICATION mode, whose lambda
 * calls createSerializer, which in turn delegates to initSerializer. Since only INSTANCE is
 * created, equals accepts any instance of the class and hashCode returns a constant.
 */
package com.lanrovo.redwood.media.myaimedia.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;


@Serializable
public final class MyAIMediaMainRoute {

    public static final int $stable = 8;

    public static final MyAIMediaMainRoute INSTANCE = new MyAIMediaMainRoute();

    /**
     * PUBLICATION mode lets concurrent first calls each run the lambda, but only the first result
     * is stored, and every caller after that gets the stored serializer.
     */
    private static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> createSerializer());

    private MyAIMediaMainRoute() {
    }

    private static final KSerializer initSerializer() {
        MyAIMediaMainRoute route = INSTANCE;
        return new ObjectSerializer("com.lanrovo.redwood.media.myaimedia.navigation.MyAIMediaMainRoute", route, new Annotation[0]);
    }

    // Called by the lazy initializer to build the serializer
    public static KSerializer createSerializer() {
        return initSerializer();
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyAIMediaMainRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1549570228;
    }

    public String toString() {
        return "MyAIMediaMainRoute";
    }

    public final KSerializer<MyAIMediaMainRoute> serializer() {
        return getCachedSerializer();
    }
}
