/*
 * A singleton sign-up route value serialized by kotlinx as an object. Its constructor is private,
 * so INSTANCE is the only value it can have. serializer() reuses a serializer stored in a lazy
 * delegate, and newSerializer() builds a new ObjectSerializer on each call. Equality is by type
 * alone.
 */
package com.lanrovo.auth.ui.screens.signup;

import app.util5.AppHelpers;
import app.login2.ObjectProvider;
import lazy.LazyMode;
import lazy.LazySerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class SignUpScreenRoute {
    public static final int $stable = 8;
    public static final SignUpScreenRoute INSTANCE = new SignUpScreenRoute();
    /**
     * Stores the serializer after the first getValue() call, using PUBLICATION mode and the
     * ObjectProvider given here.
     */
    private static final LazySerializer cachedSerializerDelegate = AppHelpers.createLazy(LazyMode.PUBLICATION, new ObjectProvider(0));

    private SignUpScreenRoute() {
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<SignUpScreenRoute> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer buildSerializer() {
        // Decoding with this serializer returns INSTANCE, and the serial name is the full class
        // name.
        return new ObjectSerializer("com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute", INSTANCE, new Annotation[0]);
    }

    public static KSerializer newSerializer() {
        return buildSerializer();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpScreenRoute)) {
            return false;
        }
        // Any SignUpScreenRoute equals any other, which matches the constant hashCode.
        return true;
    }

    public int hashCode() {
        return -1465294728;
    }

    public String toString() {
        return "SignUpScreenRoute";
    }
}
