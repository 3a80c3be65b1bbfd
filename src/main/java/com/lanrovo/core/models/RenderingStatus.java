package com.lanrovo.core.models;

import com.google.android.gms.internal.play_billing.j_2;

import enums.EnumEntryList;
import app.login2.ObjectProvider;
import app.projects3.RenderingStatusSerializerProvider;
import app.util5.AppHelpers;
import lazy.LazyMode;
import lazy.LazySerializer;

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

    private static final EnumEntryList entries = j_2.s(values());
    public static final RenderingStatusSerializerProvider Companion = new RenderingStatusSerializerProvider();
    public static final LazySerializer cachedSerializerDelegate = AppHelpers.createLazy(LazyMode.PUBLICATION, new ObjectProvider(4));

    private static final KSerializer buildSerializer() {
        // Serial names match the constants by position, e.g. ReadyConcat is "ready_concat". Adding
        // or reordering constants requires the same change in both arrays.
        return EnumsKt.createAnnotatedEnumSerializer("com.lanrovo.core.models.RenderingStatus", values(),
                new String[]{"ready", "rending", "rended", "uploading", "building", "ready_concat", "preparing",
                "concating", "error", "unknown"},
                new Annotation[][]{null, null, null, null, null, null, null, null, null, null}, null);
    }

    public static KSerializer newSerializer() {
        return buildSerializer();
    }

    public static EnumEntryList getEntries() {
        return entries;
    }

    public final boolean isError() {
        // Unknown counts as an error, not as an in-progress state.
        return this == Error || this == Unknown;
    }

    public final boolean isReady() {
        return this == Rended;
    }

    public final boolean isRendering() {
        // True for every status except Rended, Error and Unknown. This includes Ready, Uploading
        // and Preparing.
        return (isReady() || isError()) ? false : true;
    }
}
