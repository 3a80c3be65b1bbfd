/*
 * Converts StockVideoDataResponse to and from a JSON object with a single "info" array. Each
 * element goes through the list adapter that Moshi supplies for List<StockVideoData>, which in
 * turn uses the StockVideoData adapter. Unknown keys are skipped while reading, and a missing or
 * null "info" fails.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class StockVideoDataResponseJsonAdapter extends JsonAdapter<StockVideoDataResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<StockVideoData>> listAdapter;
    
    public StockVideoDataResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("info");
        // Types.newParameterizedType builds the List<StockVideoData> type, so Moshi returns a list
        // adapter whose elements go through the StockVideoData adapter.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, StockVideoData.class), EmptySet.INSTANCE, "info");
    }
    
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StockVideoDataResponse)";
    }
    
    @Override
    public StockVideoDataResponse fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<StockVideoData> info = null;
        while (reader.hasNext()) {
            // With one key in options, a match gives 0 and any other name gives -1.
            final int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                // A later duplicate "info" key replaces the earlier list, and an empty JSON array
                // gives an empty list, which is accepted.
                info = this.listAdapter.fromJson(reader);
                if (info == null) {
                    // JSON null for info fails here, while a missing key fails only after
                    // endObject.
                    throw Util.unexpectedNull("info", "info", reader);
                }
                continue;
            }
            else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (info != null) {
            return new StockVideoDataResponse(info);
        }
        throw Util.missingProperty("info", "info", reader);
    }
    
    @Override
    public void toJson(final JsonWriter writer, final StockVideoDataResponse stockVideoDataResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (stockVideoDataResponse == null) {
            // Null is refused unless the adapter is wrapped with nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("info");
        this.listAdapter.toJson(writer, stockVideoDataResponse.info);
        writer.endObject();
    }
}
