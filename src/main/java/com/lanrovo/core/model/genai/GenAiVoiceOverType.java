/*
 * An enum of voice-over kinds, each paired with an external string. Static initialization runs in
 * source order: the constants first, then entries, then the static block. That block reads entries
 * to build MAP from each string to its constant, and then creates the lazy serializer. Moving the
 * entries field below the static block would make getEntries() return null while MAP is being
 * built.
 */
package com.lanrovo.core.model.genai;


import kotlin.enums.EnumEntries;
import app.genai2.VoiceOverTypeCompanion;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum GenAiVoiceOverType {
    NONE("none"),
    NARRATOR("narrator"),
    LIP_SYNC("zenreVel");
    
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final VoiceOverTypeCompanion Companion = new VoiceOverTypeCompanion();
    /**
     * Maps an external string to its constant. For example, MAP.get("narrator") gives NARRATOR,
     * and an unknown string gives null.
     */
    public static final Map<String, GenAiVoiceOverType> MAP;
    public static final Lazy cachedSerializerDelegate;
    /**
     * The external string for this constant, e.g. LIP_SYNC has "zenreVel". MAP indexes the
     * constants by this string.
     */
    private final String value;

    GenAiVoiceOverType(String value) {
        this.value = value;
    }

    private static final KSerializer buildSerializer() {
        // This serializer encodes constant names, not value, so "zenreVel" is only resolved through
        // MAP.
        return EnumsKt.createSimpleEnumSerializer("com.lanrovo.core.model.genai.GenAiVoiceOverType", values());
    }

    public static KSerializer newSerializer() {
        return buildSerializer();
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }

    static {
        // Index the entries by their serialized value.
        Iterable values = getEntries();
        // Three entries give a capacity below 16, so the floor below raises it to 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object value : values) {
            GenAiVoiceOverType type = (GenAiVoiceOverType) value;
            // A duplicate value string would overwrite the earlier constant, but the three strings
            // here are all different.
            linkedHashMap.put(type.value, type);
        }
        MAP = linkedHashMap;
        // Created last, after MAP, and built on first use through newSerializer().
        cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> newSerializer());
    }
}
