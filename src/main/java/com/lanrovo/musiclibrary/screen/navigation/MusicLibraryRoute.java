/*
 * Single-instance navigation route that kotlinx.serialization encodes as an object. The
 * constructor is private, so INSTANCE is the only instance this class creates. That is why equals
 * accepts any instance of the class and hashCode returns a fixed value to match. serializer()
 * reads a serializer held in a lazy delegate built through LazyFactory in PUBLICATION mode.
 */
package com.lanrovo.musiclibrary.screen.navigation;

import app.icons.IconProvider;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import lazy.LazyThreadSafetyMode;
import lazy.LazyValue;

import lazyinit.LazyFactory;

@Serializable
public final class MusicLibraryRoute {

    public static final int $stable = 8;

    public static final MusicLibraryRoute INSTANCE = new MusicLibraryRoute();

    private static final LazyValue cachedSerializerDelegate = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new IconProvider(10));

    private MusicLibraryRoute() {
    }

    private static final KSerializer initSerializer() {
        MusicLibraryRoute route = INSTANCE;
        // The serial name is the fully qualified class name and the bound object is INSTANCE, so
        // decoding yields that same object; the empty annotation array attaches no class
        // annotations.
        return new ObjectSerializer("com.lanrovo.musiclibrary.screen.navigation.MusicLibraryRoute", route, new Annotation[0]);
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
        if (!(obj instanceof MusicLibraryRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 130246289;
    }

    public String toString() {
        return "MusicLibraryRoute";
    }

    public final KSerializer<MusicLibraryRoute> serializer() {
        return getCachedSerializer();
    }
}
