/*
 * A two-member enum that kotlinx serializes by constant name. Its entries list and a lazily
 * created serializer are held in static fields.
 */
package com.lanrovo.core.model.genai;


import kotlin.enums.EnumEntries;
import genai.GenAiTypeCompanion;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum GenAiType {
    LONG_AI_VIDEO,
    AI_MUSIC_VIDEO;
    
    private static final EnumEntries<GenAiType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final GenAiTypeCompanion Companion = new GenAiTypeCompanion();
    /**
     * Builds the serializer once. Under PUBLICATION, concurrent first calls may each build one,
     * but every caller sees the single stored value.
     */
    public static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, GenAiType::buildSerializer);

    private static final KSerializer buildSerializer() {
        // Encodes constants by their names, for example "AI_MUSIC_VIDEO".
        return EnumsKt.createSimpleEnumSerializer("com.lanrovo.core.model.genai.GenAiType", values());
    }

    /**
     * Returns a new serializer on each call, unlike the cached delegate.
     */
    public static KSerializer newSerializer() {
        return buildSerializer();
    }

    public static EnumEntries<GenAiType> getEntries() {
        return entries;
    }
}
