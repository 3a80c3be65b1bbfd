/*
 * Converts TTSConfig to and from a JSON object with the keys "characters", "speed" and "voices".
 * Each value goes through the adapter Moshi supplies for its type: the Characters adapter, the
 * Speed adapter, and a list adapter for Voice elements. Those nested adapters do the field-level
 * checks, and this one only requires the three values to be present and non-null.
 */
package com.lanrovo.videoeditor.music.model;

import java.util.List;

import collections.EmptySet;

import reflect.Types;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import json.Options;

import runtime.Intrinsics;

import util.StringBuilderUtil;

public final class TTSConfigJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter charactersAdapter;

    public final JsonAdapter speedAdapter;

    public final JsonAdapter listOfVoiceAdapter;

    public TTSConfigJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The name order sets the indexes used below: 0 is characters, 1 is speed and 2 is voices.
        this.options = Options.of("characters", "speed", "voices");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.charactersAdapter = moshi.adapter(Characters.class, emptySet, "characters");
        this.speedAdapter = moshi.adapter(Speed.class, emptySet, "speed");
        // A parameterized List of Voice asks Moshi for an adapter that decodes each array element
        // as a Voice, not as a generic map.
        this.listOfVoiceAdapter = moshi.adapter(Types.newParameterizedType(List.class, Voice.class), emptySet, "voices");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Characters characters = null;
        Speed speed = null;
        List list = null;
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Fetched on every known key, but used only for index 0.
                JsonAdapter adapter = this.charactersAdapter;
                if (index == 0) {
                    // Errors inside the nested object, such as a missing max, come from the
                    // Characters adapter before this null check runs.
                    characters = (Characters) adapter.fromJson(reader);
                    if (characters == null) {
                        throw Util.unexpectedNull("characters", "characters", reader);
                    }
                } else if (index == 1) {
                    speed = (Speed) this.speedAdapter.fromJson(reader);
                    if (speed == null) {
                        throw Util.unexpectedNull("speed", "speed", reader);
                    }
                } else if (index == 2) {
                    // An empty JSON array is accepted and gives an empty list. Only null or an
                    // absent key is rejected.
                    list = (List) this.listOfVoiceAdapter.fromJson(reader);
                    if (list == null) {
                        throw Util.unexpectedNull("voices", "voices", reader);
                    }
                }
            } else {
                // Unknown keys are skipped along with their whole value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The checks run in field order, characters, then speed, then voices, so the first absent
        // one is the one reported.
        if (characters == null) {
            throw Util.missingProperty("characters", "characters", reader);
        }
        if (speed == null) {
            throw Util.missingProperty("speed", "speed", reader);
        }
        if (list != null) {
            return new TTSConfig(characters, speed, list);
        }
        throw Util.missingProperty("voices", "voices", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        TTSConfig config = (TTSConfig) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (config == null) {
            // A null config is refused rather than written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("characters");
        // Each nested adapter writes its own object or array here. The nested adapters throw on a
        // null field, just as this one does.
        this.charactersAdapter.toJson(writer, config.characters);
        writer.name("speed");
        this.speedAdapter.toJson(writer, config.speed);
        writer.name("voices");
        this.listOfVoiceAdapter.toJson(writer, config.voices);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the model type.
        return StringBuilderUtil.build(31, "GeneratedJsonAdapter(TTSConfig)", "toString(...)");
    }
}
