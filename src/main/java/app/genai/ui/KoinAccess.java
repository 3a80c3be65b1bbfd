package app.genai.ui;

import android.content.ComponentCallbacks;
import android.os.Bundle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app's own small helpers that R8 merged into one class: an enum's entries list (the
 * {@code $ENTRIES} field of each enum), the Koin scope of an Android component, an empty bundle.
 */
public final class KoinAccess {
    private KoinAccess() {
    }

    /** The entries of an enum, from its {@code values()}. */
    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    /** The Koin scope of a component: its own scope if it has one, else the root scope. */
    public static org.koin.core.scope.Scope getScope(ComponentCallbacks component) {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(component);
    }

    /** The Koin scope of a component (as {@link #getScope}). */
    public static org.koin.core.scope.Scope scopeOf(ComponentCallbacks component) {
        return getScope(component);
    }

    /** An empty bundle (the default launch options of a navigator). */
    public static Bundle emptyBundle() {
        return new Bundle(0);
    }
}
