/*
 * Lists the two product kinds and wires them into kotlinx serialization. Each constant is written
 * under a lowercase wire name: VIDEO_PROJECT as "video_project" and VIDEO as "video".
 */
package com.lanrovo.core.network.ixlevel.model;

import lazyinit.LazyKt;

import app.ui.compose2.DefaultValueProvider;

import cloudproject.ProductCompanion;

import enumentries.VideoTypeEntries;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import lazy.LazyThreadSafetyMode;
import lazy.LazyValue;

import app.genai.ui.KoinAccess;

@Serializable
public enum Product {
    VIDEO_PROJECT,
    VIDEO;

    /**
     * Built once from values(), so every call to getEntries returns this same object.
     */
    private static final VideoTypeEntries $ENTRIES = KoinAccess.enumEntries(values());

    public static final ProductCompanion Companion = new ProductCompanion();

    public static final LazyValue $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider(6));

    private static final KSerializer _init_$_anonymous_() {
        // Wire names match constants by array position, so reordering either the constants or this
        // array changes which name each constant is written as. The null entries mean neither
        // constant carries extra serial annotations.
        return EnumsKt.createAnnotatedEnumSerializer("com.lanrovo.core.network.ixlevel.model.Product", values(), new String[]{"video_project", "video"}, new Annotation[][]{null, null}, null);
    }

    // Builds the serializer that backs the lazy delegate.
    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static VideoTypeEntries getEntries() {
        return $ENTRIES;
    }
}
