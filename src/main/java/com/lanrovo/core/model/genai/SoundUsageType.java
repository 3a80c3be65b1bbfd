/*
 * An enum of sound usages, each carrying a hyphenated external string. Static initialization first
 * creates entries, and the static block then indexes those entries by string into MAP and creates
 * a lazily built serializer. That serializer writes constant names, so turning an external string
 * back into a constant goes through MAP.
 */
package com.lanrovo.core.model.genai;


import kotlin.enums.EnumEntries;
import app.genai2.SoundUsageTypeCompanion;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum SoundUsageType {
    MUSIC_CLIP("music-clip"),
    BACKGROUND_MUSIC("background-music");
    
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final SoundUsageTypeCompanion Companion = new SoundUsageTypeCompanion();
    /**
     * Lookup from external string to constant. For example, "background-music" gives
     * BACKGROUND_MUSIC, and any other string gives null.
     */
    public static final Map<String, SoundUsageType> MAP;
    public static final Lazy cachedSerializerDelegate;
    private final String value;

    SoundUsageType(String value) {
        this.value = value;
    }

    private static final KSerializer buildSerializer() {
        // Uses names such as "MUSIC_CLIP", not value strings such as "music-clip".
        return EnumsKt.createSimpleEnumSerializer("com.lanrovo.core.model.genai.SoundUsageType", values());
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
        // With only two entries the computed capacity is small, so it is raised to 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object value : values) {
            SoundUsageType type = (SoundUsageType) value;
            // Keys are the value strings, and a repeated string would keep only the last constant.
            linkedHashMap.put(type.value, type);
        }
        MAP = linkedHashMap;
        // Set after MAP is filled, and the serializer is built only on first access.
        cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> newSerializer());
    }
}
