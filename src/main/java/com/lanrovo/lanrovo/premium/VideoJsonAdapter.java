/*
 * Moshi adapter that maps a JSON object with the keys "720" and "1080" to a Video and back.
 * fromJson stores each recognized value in a local, skips unknown keys, and requires both keys
 * once the object closes. toJson writes both entries in the fixed order 720, then 1080, through
 * one shared PriceAndId delegate.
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

public final class VideoJsonAdapter extends JsonAdapter<Object> {
    public final JsonReader.Options options;

    public final JsonAdapter<PriceAndId> priceAndIdAdapter;

    public VideoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        super();
        // Index 0 is "720" and index 1 is "1080"; the branches in fromJson rely on this order.
        this.options = JsonReader.Options.of("720", "1080");
        this.priceAndIdAdapter = moshi.adapter(PriceAndId.class, EmptySet.INSTANCE, "hd720");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        PriceAndId priceAndId = null;
        PriceAndId priceAndId2 = null;
        while (reader.hasNext()) {
            // -1 skips an unknown key. Index 0 or 1 assigns its local inside the condition and
            // throws at once on a JSON null, naming both the Java property and its JSON key. A
            // repeated key overwrites the earlier value.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1 && (priceAndId2 = this.priceAndIdAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("hd1080", "1080", reader);
                    }
                } else if ((priceAndId = this.priceAndIdAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("hd720", "720", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // If both keys are absent, the error names hd720, because it is checked first.
        if (priceAndId == null) {
            throw Util.missingProperty("hd720", "720", reader);
        } else if (priceAndId2 != null) {
            return new Video(priceAndId, priceAndId2);
        } else {
            throw Util.missingProperty("hd1080", "1080", reader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) {
        Video video = (Video) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Video fails here with this message; a value of another class fails earlier, at
        // the cast.
        Objects.requireNonNull(video, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        jsonWriter.beginObject();
        jsonWriter.name("720");
        this.priceAndIdAdapter.toJson(jsonWriter, video.hd720);
        jsonWriter.name("1080");
        this.priceAndIdAdapter.toJson(jsonWriter, video.hd1080);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Video)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(Video)";
    }
}
