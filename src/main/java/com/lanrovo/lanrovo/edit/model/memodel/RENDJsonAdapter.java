package com.lanrovo.lanrovo.edit.model.memodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import java.util.Objects;

import kotlinjvm.Intrinsics;

import kotlincollections.EmptySet;

/**
 * This class is responsible for converting a Java REND object into a JSON object and vice
 * versa.
 */
public final class RENDJsonAdapter extends JsonAdapter {

    /**
     * The options object specifies which JSON fields to map to the Java object's
     * fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;

    public RENDJsonAdapter(Moshi moshi) {
        super();

        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("BROWSER_PUSH", "EMAIL", "MOBILE_PUSH");
        // Boolean.class is the boxed type, unlike the primitive lookup in MeDataJsonAdapter. All
        // three fields share this adapter, and none of them is null-checked.
        this.booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "browserPush");
    }

    /**
     * Converts a JSON object into a Java REND object.
     *
     * @param reader is a JsonReader object.
     * @return a REND object.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A field stays null when its key is absent, and an explicit JSON null also gives null.
        // REND receives these nulls as they are.
        Boolean browserPush = null;
        Boolean email = null;
        Boolean mobilePush = null;

        while (reader.hasNext()) {
            // The case numbers follow the order of names in options. Unknown keys are skipped, and
            // a repeated key keeps its later value.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    browserPush = this.booleanAdapter.fromJson(reader);
                    break;
                case 1:
                    email = this.booleanAdapter.fromJson(reader);
                    break;
                case 2:
                    mobilePush = this.booleanAdapter.fromJson(reader);
                    break;
            }
        }

        reader.endObject();

        return new REND(browserPush, email, mobilePush);
    }

    /**
     * Converts a Java REND object into a JSON object.
     *
     * @param writer is a JsonWriter object.
     * @param value is a REND object.
     */
    @Override
    public void toJson(
            JsonWriter writer,
            Object value
    ) {
        REND value_ = (REND) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        // The upper-case JSON names differ from the field names. A null field is passed to the
        // adapter as it is.
        writer.name("BROWSER_PUSH");
        this.booleanAdapter.toJson(writer, value_.browserPush);
        writer.name("EMAIL");
        this.booleanAdapter.toJson(writer, value_.email);
        writer.name("MOBILE_PUSH");
        this.booleanAdapter.toJson(writer, value_.mobilePush);
        writer.endObject();
    }

    /**
     * Converts the RENDJsonAdapter object to a string representation.
     *
     * @return The string representation of the RENDJsonAdapter object.
     */
    @Override
    public String toString() {
        // 31 is only the initial capacity; "GeneratedJsonAdapter(REND)" is 26 characters.
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(REND)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
