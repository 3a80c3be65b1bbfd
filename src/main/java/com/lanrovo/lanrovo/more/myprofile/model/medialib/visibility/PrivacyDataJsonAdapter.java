/*
 * Moshi adapter that reads a JSON object into PrivacyData and writes one back. fromJson accepts
 * keys in any order, skips unknown ones, and requires userId to be present and non-null. toJson
 * opens an object, writes the userId name and passes the value on to IntValueWriter.write.
 */
package com.lanrovo.lanrovo.more.myprofile.model.medialib.visibility;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

import java.util.Objects;

import kotlinjvm.Intrinsics;

import jsonvalues.IntValueWriter;

import kotlincollections.EmptySet;

public final class PrivacyDataJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public PrivacyDataJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("userId");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "userId");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // n stays null until userId is read, which separates a missing key (missingProperty after
        // the loop) from an explicit null (unexpectedNull at once).
        Integer n = null;
        while (reader.hasNext()) {
            final int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else {
                if (selectName != 0) {
                    continue;
                }
                // If userId appears more than once, the last value read is kept.
                n = (Integer)this.intAdapter.fromJson(reader);
                if (n != null) {
                    continue;
                }
                throw Util.unexpectedNull("userId", "userId", reader);
            }
        }
        reader.endObject();
        if (n != null) {
            return new PrivacyData((int)n);
        }
        throw Util.missingProperty("userId", "userId", reader);
    }
    @Override
    public void toJson(final JsonWriter jsonWriter, final Object o) {
        final PrivacyData privacyData = (PrivacyData)o;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null PrivacyData is rejected with this message instead of being written as JSON null.
        Objects.requireNonNull(privacyData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("userId");
        IntValueWriter.write(privacyData.userId, this.intAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        // The capacity is only an initial size; the result is always
        // GeneratedJsonAdapter(PrivacyData).
        final StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PrivacyData");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
