/*
 * Converts between JSON objects and TemplIconsParent with Moshi. The constructor fetches one
 * delegate adapter per property from the Moshi instance. fromJson reads the keys into local
 * variables and then calls the constructor, and toJson writes the three keys back. All three
 * properties are required on read: a missing key or an explicit JSON null fails instead of
 * producing an instance.
 */
package com.lanrovo.lanrovo.edit.model.templateicons;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import n4.Intrinsics;

import rb.JsonWriters;

import ve.EmptySet;

public final class TemplIconsParentJsonAdapter extends JsonAdapter {

    /**
     * Key names are in the order data, message, status. The case numbers 0, 1 and 2 in fromJson
     * follow this order, so reordering the list needs the switch changed too.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<List<String>> iconsDataAdapter;
    public final JsonAdapter<String> messageAdapter;
    public final JsonAdapter<Integer> statusAdapter;

    public TemplIconsParentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");
        this.options = JsonReader.Options.of("data", "message", "status");
        // The list adapter is requested for List<String>, so the data value is read as a list of
        // strings.
        ParameterizedType listType = Types.newParameterizedType(List.class, String.class);
        Set annotations = EmptySet.INSTANCE;
        this.iconsDataAdapter = moshi.adapter(listType, annotations, "iconsData");
        this.messageAdapter = moshi.adapter(String.class, annotations, "message");
        // Integer.TYPE requests the primitive int adapter. status is held as a boxed Integer while
        // reading only so that null can mean the key was not yet seen.
        this.statusAdapter = moshi.adapter(Integer.TYPE, annotations, "status");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.h(reader, "reader");
        reader.c();
        List<String> iconsData = null;
        String message = null;
        // All three locals start null, meaning not seen. A key that appears twice keeps its last
        // value.
        Integer status = null;

        while (reader.r()) {
            switch (reader.L(this.options)) {
                // Keys outside the options list reach case -1, which calls N and V on the reader
                // and stores nothing.
                case -1:
                    reader.N();
                    reader.V();
                    break;
                case 0:
                    iconsData = this.iconsDataAdapter.fromJson(reader);
                    if (iconsData == null) {
                        // An explicit null for data fails here, at the key, rather than in the
                        // final check. The thrown error is built from both the property name and
                        // its JSON key.
                        throw Util.l("iconsData", "data", reader);
                    }
                    break;
                case 1:
                    message = this.messageAdapter.fromJson(reader);
                    if (message == null) {
                        throw Util.l("message", "message", reader);
                    }
                    break;
                case 2:
                    status = this.statusAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.l("status", "status", reader);
                    }
            }
        }

        reader.h();
        // Missing keys are checked in a fixed order, so an object lacking both message and status
        // reports message.
        if (iconsData == null) {
            throw Util.e("iconsData", "data", reader);
        } else if (message == null) {
            throw Util.e("message", "message", reader);
        } else if (status == null) {
            throw Util.e("status", "status", reader);
        } else {
            // status is unboxed into the int parameter here; the checks above guarantee it is
            // non-null.
            return new TemplIconsParent(iconsData, message, status);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        TemplIconsParent templIconsParent = (TemplIconsParent) value;
        Intrinsics.h(writer, "writer");
        Objects.requireNonNull(templIconsParent,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        // Keys are written with the same names, and in the same order, that the options list
        // accepts, so output from toJson reads back through fromJson.
        writer.w("data");
        this.iconsDataAdapter.toJson(writer, templIconsParent.iconsData);
        writer.w("message");
        this.messageAdapter.toJson(writer, templIconsParent.message);
        writer.w("status");
        // Writes the status value and closes the object
        JsonWriters.writeIntAndEnd(templIconsParent.status, this.statusAdapter, writer);
    }

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(TemplIconsParent)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(TemplIconsParent)";
    }
}
