/*
 * Reads and writes TTSResponse as a JSON object with the single key url, passing the string itself
 * to a Moshi String adapter fetched once in the constructor. fromJson ignores other keys and fails
 * unless url is present and non-null; toJson writes exactly that one key.
 */
package com.lanrovo.videoeditor.music;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class TTSResponseJsonAdapter extends JsonAdapter<TTSResponse> {
    public final JsonReader.Options options = JsonReader.Options.of("url");

    public final JsonAdapter<String> stringAdapter;

    public TTSResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    }

    @Override
    public TTSResponse fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        String url = null;
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; if url appears twice,
            // the last value is kept.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    url = stringAdapter.fromJson(reader);
                    // An explicit "url": null fails here with unexpectedNull, while an absent key
                    // fails after the loop with missingProperty, so the two cases produce
                    // different errors.
                    if (url == null) {
                        throw Util.unexpectedNull("url",
                                "url",
                                reader);
                    }

                    break;
            }
        }
        reader.endObject();
        TTSResponse result;
        if (url != null) {
            result = new TTSResponse(url);
        } else {
            throw Util.missingProperty("url",
                    "url",
                    reader);
        }
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, TTSResponse value) {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // Passing null throws instead of writing JSON null.
        if (value != null) {
            writer.beginObject();
            writer.name("url");
            stringAdapter.toJson(writer,
                    value.url);
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(TTSResponse)";
    }
}
