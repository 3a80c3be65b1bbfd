/*
 * Ten rendering states that kotlinx serializes under lowercase or snake_case names. Three
 * predicates sort a state into finished, failed, or still in progress.
 */
package com.lanrovo.core.models;


import kotlin.enums.EnumEntries;
import app.projects3.RenderingStatusSerializerProvider;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum RenderingStatus {
    Ready,
    Rending,
    Rended,
    Uploading,
    Building,
    ReadyConcat,
    Preparing,
    Concating,
    Error,
    Unknown;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final RenderingStatusSerializerProvider Companion = new RenderingStatusSerializerProvider();
    /**
     * Builds the annotated serializer once on first use, through newSerializer().
     */
    public static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (kotlin.jvm.functions.Function0<KSerializer>) RenderingStatus::newSerializer);

    private static final KSerializer buildSerializer() {
        // The names pair with values() by position, so ReadyConcat is written as "ready_concat".
        // Adding or reordering a constant needs the same change in this array and in the
        // annotations array.
        return EnumsKt.createAnnotatedEnumSerializer("com.lanrovo.core.models.RenderingStatus", values(),
                new String[]{"ready", "rending", "rended", "uploading", "building", "ready_concat", "preparing",
                "concating", "error", "unknown"},
                new Annotation[][]{null, null, null, null, null, null, null, null, null, null}, null);
    }

    public static KSerializer newSerializer() {
        return buildSerializer();
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final boolean isError() {
        // Unknown counts as a failure as well as Error.
        return this == Error || this == Unknown;
    }

    public final boolean isReady() {
        // Only Rended counts as finished.
        return this == Rended;
    }

    public final boolean isRendering() {
        // Every other state counts as in progress, including Ready, Uploading and Preparing.
        return (isReady() || isError()) ? false : true;
    }
}
