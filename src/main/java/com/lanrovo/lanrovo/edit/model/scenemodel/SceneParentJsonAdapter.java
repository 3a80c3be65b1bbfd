/*
 * Converts between a JSON object with the keys data, message and status and a SceneParent value.
 * The constructor gets one delegate adapter per field from the Moshi instance and builds a name
 * table for the three keys. fromJson matches each key against that table, reads its value into a
 * local, and builds the result only once all three keys have been seen with non-null values.
 * toJson writes the fields back in the same key order.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel;

import de.JsonAdapter;
import de.Moshi;
import de.JsonReader;
import de.JsonWriter;
import de.Types;

import ee.Util;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import rb.PrimitiveJsonAdapters;

import ve.EmptySet;

public final class SceneParentJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<List<SceneData>> listOfSceneDataAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public SceneParentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indices that selectName returns: 0 for data, 1 for
        // message and 2 for status. The branches in fromJson depend on this order.
        this.options = JsonReader.Options.of("data", "message", "status");
        ParameterizedType j = Types.newParameterizedType(List.class, SceneData.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        this.listOfSceneDataAdapter = moshi.adapter(j, emptySet, "data");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "message");
        // Integer.TYPE asks Moshi for the primitive int adapter, so status maps to an int field
        // and not to a nullable Integer.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "status");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        SceneParent result = null;
        List<SceneData> lst = null;
        String str = null;
        // Each local stays null until its key is read, so a null left after the loop means that
        // key never appeared.
        Integer valueOf = null;
        while (reader.hasNext()) {
            // selectName gives the table index of the current key, or -1 for any key not in the
            // table.
            int options = reader.selectName(this.options);
            if (options != -1) {
                if (options != 0) {
                    if (options == 1) {
                        // A JSON null for any of the three keys fails at once with unexpectedNull
                        // instead of counting as absent. If a key appears twice, the later value
                        // overwrites the earlier one.
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            throw Util.unexpectedNull("message", "message", reader);
                        }
                    } else if (options == 2 && (valueOf = this.intAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                } else if ((lst = this.listOfSceneDataAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("data_", "data", reader);
                }
            } else {
                // An unknown key is skipped together with its value, so
                // {"data":[],"extra":1,"message":"ok","status":0} still parses.
                reader.skipName();
                reader.skipValue();
            }

        }
        reader.endObject();
        // The missing-key checks run in the order data, message, status, so the error names the
        // first absent key in that order.
        if (lst == null) {
            throw Util.missingProperty("data_", "data", reader);
        } else if (str == null) {
            throw Util.missingProperty("message", "message", reader);
        } else if (valueOf != null) {
            result = new SceneParent(lst, str, valueOf.intValue());
        } else {
            throw Util.missingProperty("status", "status", reader);
        }
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, Object o) {
        // The cast comes before the null check. A null argument passes the cast and then fails at
        // requireNonNull, whose message points callers to nullSafe.
        SceneParent sceneParent = (SceneParent) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(sceneParent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.listOfSceneDataAdapter.toJson(writer, sceneParent.data);
        writer.name("message");
        this.stringAdapter.toJson(writer, sceneParent.message);
        writer.name("status");
        // The status int is handed to PrimitiveJsonAdapters.writeLastValue together with the int
        // adapter and the writer.
        PrimitiveJsonAdapters.writeLastValue(sceneParent.status, this.intAdapter, writer);
    }

    @Override
    public String toString() {
        // Always returns the fixed label GeneratedJsonAdapter(SceneParent). The capacity of 40 is
        // only a sizing hint.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SceneParent");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
