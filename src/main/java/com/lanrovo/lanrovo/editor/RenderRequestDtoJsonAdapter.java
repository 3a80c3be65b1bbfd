/*
 * Converts RenderRequestDto to and from a JSON object with the members quality and
 * userTariffPlanId. quality is read through Moshi's adapter for the primitive int type and is
 * required. userTariffPlanId uses the boxed Integer adapter and may be absent or null. Reading
 * collects both values in any order, skips unknown names, and constructs the DTO only after the
 * object is closed. Writing always names both members.
 */
package com.lanrovo.lanrovo.editor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class RenderRequestDtoJsonAdapter extends JsonAdapter<RenderRequestDto> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> qualityAdapter;
    public final JsonAdapter<Integer> userTariffPlanIdAdapter;

    public RenderRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("quality", "userTariffPlanId");
        this.options = of;
        // Integer.TYPE is the primitive int class, so Moshi returns its int adapter rather than
        // the boxed one, and quality is treated as required and non-null.
        Class cls = Integer.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<Integer> adapter = moshi.adapter(cls, emptySet, "quality");
        this.qualityAdapter = adapter;

        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.class, emptySet, "userTariffPlanId");
        this.userTariffPlanIdAdapter = adapter2;
    }

    @Override
    public RenderRequestDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        Integer num2 = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName != 0) {
                if (selectName == 1) {
                    num2 = this.userTariffPlanIdAdapter.fromJson(reader);
                }
            } else {
                num = this.qualityAdapter.fromJson(reader);
                if (num == null) {
                    throw Util.unexpectedNull("quality", "quality", reader);
                }
            }
        }
        reader.endObject();
        // num is unboxed into the int constructor parameter and num2 may stay null; for example,
        // {"quality":3} yields quality 3 and no plan id.
        if (num != null) {
            return new RenderRequestDto(num, num2);
        }
        throw Util.missingProperty("quality", "quality", reader);
    }

    @Override
    public void toJson(JsonWriter writer, RenderRequestDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("quality");
        this.qualityAdapter.toJson(writer, Integer.valueOf(value.quality));
        writer.name("userTariffPlanId");
        this.userTariffPlanIdAdapter.toJson(writer, value.userTariffPlanId);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RenderRequestDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RenderRequestDto)";
    }
}
