/*
 * Reads and writes Versions as a JSON object with two required string properties. fromJson keeps
 * the last value seen for each name and skips unknown names. After the object closes, it builds a
 * Versions only if both properties were present and non-null. toJson writes both names in a fixed
 * order.
 */
package com.lanrovo.lanrovo.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class VersionsJsonAdapter extends JsonAdapter<Versions> {
    /**
     * One String adapter serves both properties, although the property name given when obtaining
     * it is only minimumVersion.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonReader.Options options = JsonReader.Options.of("minimumVersion", "latestVersion");

    public VersionsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "minimumVersion");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "Versions)";
    }

    @Override
    public Versions fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        String minimumVersion = null;
        String latestVersion = null;

        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // An explicit JSON null fails right here through unexpectedNull. An absent
                    // property fails only after the loop, through missingProperty, so the two
                    // cases give different errors.
                    minimumVersion = stringAdapter.fromJson(reader);
                    if (minimumVersion == null) {
                        throw Util.unexpectedNull("minimumVersion", "minimumVersion", reader);
                    }
                    break;
                case 1:
                    latestVersion = stringAdapter.fromJson(reader);
                    if (latestVersion == null) {
                        throw Util.unexpectedNull("latestVersion", "latestVersion", reader);
                    }
                    break;
                case -1:
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();

        // The checks run in field order, so an object missing both properties reports
        // minimumVersion.
        if (minimumVersion == null) {
            throw Util.missingProperty("minimumVersion", "minimumVersion", reader);
        }
        if (latestVersion == null) {
            throw Util.missingProperty("latestVersion", "latestVersion", reader);
        }

        return new Versions(/*minimumVersion*/ minimumVersion, /*latestVersion*/ latestVersion);
    }

    @Override
    public void toJson(JsonWriter writer, Versions versions) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null argument throws NullPointerException with this message before anything is
        // written.
        Objects.requireNonNull(versions, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("minimumVersion");
        stringAdapter.toJson(writer, versions.minimumVersion);
        writer.name("latestVersion");
        stringAdapter.toJson(writer, versions.latestVersion);
        writer.endObject();
    }
}
