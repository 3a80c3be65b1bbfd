/*
 * Moshi adapter between Yearly and a JSON object of the form {"priceUsd": number}. fromJson keeps
 * the last priceUsd value seen, skips any other key, and fails if the value is a JSON null or the
 * key is absent. toJson boxes the double and writes it as the only property.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class YearlyJsonAdapter extends JsonAdapter<Object> {
    public final JsonReader.Options options;

    public final JsonAdapter<Double> doubleAdapter;

    public YearlyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        super();
        this.options = JsonReader.Options.of("priceUsd");
        // Requested for the primitive double type. The delegate still returns a boxed Double,
        // which fromJson checks for null.
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "priceUsd");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Double d = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // Only index 0 exists, so any non-negative result is priceUsd. -1 marks an unknown
            // key, whose value is skipped whole.
            if (selectName != -1) {
                if (selectName == 0) {
                    d = this.doubleAdapter.fromJson(reader);
                    if (d == null) {
                        throw Util.unexpectedNull("priceUsd", "priceUsd", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Presence is checked after endObject, so {} fails with a missing-property error rather
        // than a null-value one.
        if (d != null) {
            return new Yearly(d.doubleValue());
        }
        throw Util.missingProperty("priceUsd", "priceUsd", reader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) {
        Yearly yearly = (Yearly) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails here with this message; a non-Yearly object fails earlier, at the
        // cast.
        Objects.requireNonNull(yearly, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        jsonWriter.beginObject();
        jsonWriter.name("priceUsd");
        this.doubleAdapter.toJson(jsonWriter, Double.valueOf(yearly.priceUsd));
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Yearly)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(Yearly)";
    }
}
