/*
 * A field-less route value with one shared INSTANCE, which kotlinx serialization encodes as an
 * object. serializer() returns one lazily stored serializer, while newSerializer() builds a fresh
 * ObjectSerializer whose decoding always yields INSTANCE. Equality depends only on type, so it
 * agrees with the fixed hash code.
 */
package com.lanrovo.auth.ui.screens.loginwithemail;

import app.factory.ProviderFactory;
import lazy.LazyMode;
import lazy.LazySerializer;
import app.util5.AppHelpers;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class LoginWithEmailScreenRoute {
    public static final int $stable = 8;
    public static final LoginWithEmailScreenRoute INSTANCE = new LoginWithEmailScreenRoute();
    /**
     * Holds the shared serializer, built on the first getValue() call in PUBLICATION mode from the
     * ProviderFactory passed here.
     */
    private static final LazySerializer cachedSerializerDelegate = AppHelpers.createLazy(LazyMode.PUBLICATION, new ProviderFactory(19));

    private LoginWithEmailScreenRoute() {
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer<LoginWithEmailScreenRoute> serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer buildSerializer() {
        // The serial name is the fully qualified class name, and no class annotations are
        // recorded.
        return new ObjectSerializer("com.lanrovo.auth.ui.screens.loginwithemail.LoginWithEmailScreenRoute", INSTANCE, new Annotation[0]);
    }

    public static KSerializer newSerializer() {
        return buildSerializer();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginWithEmailScreenRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A constant hash stays consistent with equals, because any two objects of this type
        // compare equal.
        return -1243643528;
    }

    public String toString() {
        return "LoginWithEmailScreenRoute";
    }
}
