/*
 * Reads and writes CreditsResponse through Moshi. The credits value is handed to a Map<String,
 * Double> adapter obtained from the Moshi instance, so that adapter decides how each entry is
 * parsed. This class handles only the surrounding object: it skips unknown keys and requires
 * credits to be present and non-null.
 */
package com.lanrovo.lanrovo.premium;

import collections.EmptySet;

import internal.Util;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import jvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;
import moshi.Types;

/**
 * Generated JSON adapter for {@link CreditsResponse}.
 */
public final class CreditsResponseJsonAdapter extends JsonAdapter {
    /**
     * Only credits is recognised, so selectName gives 0 for it and -1 for every other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("credits");
    public final JsonAdapter<Map<String, Double>> creditsAdapter;

    public CreditsResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The parameterized type is needed because Map.class alone would lose the String and
        // Double type arguments that select the entry adapters.
        creditsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Double.class),
                EmptySet.INSTANCE, "credits");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Map<String, Double> credits = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                credits = creditsAdapter.fromJson(reader);
                // A null credits value throws immediately; an empty JSON object as the value still
                // parses to an empty map, since only null is rejected.
                if (credits == null) {
                    throw Util.unexpectedNull("credits", "credits", reader);
                }
                continue;
            }
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // An object without a credits key, such as {}, fails here after its closing brace has been
        // consumed.
        if (credits == null) {
            throw Util.missingProperty("credits", "credits", reader);
        }
        return new CreditsResponse(credits);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CreditsResponse response = (CreditsResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("credits");
        creditsAdapter.toJson(writer, response.credits);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(CreditsResponse)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(CreditsResponse)";
    }
}
