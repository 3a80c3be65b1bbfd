/*
 * Converts NewVoiceDto to and from a JSON object with six required keys: an int id and five
 * strings. The keys arrive in any order and unknown keys are skipped. A JSON null for any known
 * key fails at once, and a key that is absent fails after the object ends, checked in declaration
 * order. Writing emits all six keys in declaration order.
 */
package com.lanrovo.videoeditor.music.model;

import collections.EmptySet;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import json.Options;

import runtime.Intrinsics;

import util.StringBuilderUtil;

public final class NewVoiceDtoJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter intAdapter;

    public final JsonAdapter stringAdapter;

    public NewVoiceDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The name order fixes the switch cases below: 0 is id, 1 to 5 are the string fields in
        // order, and -1 means an unknown name.
        this.options = Options.of("id", "displayName", "gender", "voiceName", "sample", "icon");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        // One String adapter serves all five string fields, for both reading and writing.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "displayName");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer id = null;
        String displayName = null;
        String gender = null;
        String voiceName = null;
        String sample = null;
        String icon = null;
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            JsonAdapter adapter = this.stringAdapter;
            switch (index) {
                case -1:
                    // Skips both the name and its value, nested or not, so the next loop pass
                    // starts at the following key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // This is the primitive int adapter. A JSON null gives null and is rejected on
                    // the next lines.
                    Object idValue = this.intAdapter.fromJson(reader);
                    if (idValue != null) {
                        id = (Integer) idValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                case 1:
                    String displayNameValue = (String) adapter.fromJson(reader);
                    if (displayNameValue != null) {
                        displayName = displayNameValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("displayName", "displayName", reader);
                    }
                case 2:
                    // Cases 2, 4 and 5 assign straight into the local before checking it. Any
                    // non-null value is kept, and a null value throws before it can be used.
                    gender = (String) adapter.fromJson(reader);
                    if (gender != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("gender", "gender", reader);
                    }
                case 3:
                    String voiceNameValue = (String) adapter.fromJson(reader);
                    if (voiceNameValue != null) {
                        voiceName = voiceNameValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("voiceName", "voiceName", reader);
                    }
                case 4:
                    sample = (String) adapter.fromJson(reader);
                    if (sample != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("sample", "sample", reader);
                    }
                case 5:
                    icon = (String) adapter.fromJson(reader);
                    if (icon != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("icon", "icon", reader);
                    }
            }
        }
        reader.endObject();
        // These checks run in declaration order, so when several keys are missing only the first
        // one, by field order, is reported. Example: input holding only "icon" fails on id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        // Unboxing happens only after the null check above, so it cannot throw.
        int intValue = id.intValue();
        if (displayName == null) {
            throw Util.missingProperty("displayName", "displayName", reader);
        }
        if (gender == null) {
            throw Util.missingProperty("gender", "gender", reader);
        }
        if (voiceName == null) {
            throw Util.missingProperty("voiceName", "voiceName", reader);
        }
        if (sample == null) {
            throw Util.missingProperty("sample", "sample", reader);
        }
        if (icon != null) {
            return new NewVoiceDto(intValue, displayName, gender, voiceName, sample, icon);
        }
        throw Util.missingProperty("icon", "icon", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        NewVoiceDto newVoiceDto = (NewVoiceDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused instead of being written as JSON null.
        if (newVoiceDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(newVoiceDto.id));
        writer.name("displayName");
        // The same String adapter writes every string field in turn.
        JsonAdapter adapter = this.stringAdapter;
        adapter.toJson(writer, newVoiceDto.displayName);
        writer.name("gender");
        adapter.toJson(writer, newVoiceDto.gender);
        writer.name("voiceName");
        adapter.toJson(writer, newVoiceDto.voiceName);
        writer.name("sample");
        adapter.toJson(writer, newVoiceDto.sample);
        writer.name("icon");
        adapter.toJson(writer, newVoiceDto.icon);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the model type.
        return StringBuilderUtil.build(33, "GeneratedJsonAdapter(NewVoiceDto)", "toString(...)");
    }
}
