/*
 * Converts DeleteSoundsResponse to and from a JSON object with the single key "projectIds". The
 * constructor prepares the name options and asks Moshi for a List<Long> adapter. fromJson walks
 * the object's names, hands the matching value to that adapter and builds the response only when a
 * non-null list was read, while toJson writes the key and delegates the list to the same adapter.
 */
package com.lanrovo.videoeditor.model;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;
import moshi.Types;

import internal.Util;

import java.util.List;

import kotlin.Intrinsics;

import collections.EmptySet;

public final class DeleteSoundsResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter<List<Long>> projectIdsAdapter;
    public final JsonReader.Options options;

    public DeleteSoundsResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        // Position 0 in these options is the index that fromJson matches for "projectIds".
        this.options = JsonReader.Options.of(new String[]{"projectIds"});
        this.projectIdsAdapter = moshi.adapter(Types.e(List.class, Long.class), EmptySet.INSTANCE, "projectIds");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.d();
        List<Long> projectIds = null;
        while (reader.B()) {
            final int index = reader.X(this.options);
            // Index -1 marks a name outside the options; f0 and g0 are called and the loop moves
            // on.
            if (index == -1) {
                reader.f0();
                reader.g0();
            }
            else {
                if (index != 0) {
                    continue;
                }
                projectIds = this.projectIdsAdapter.fromJson(reader);
                // An explicit JSON null fails here with Util.m's result, instead of reaching the
                // end as if the key were absent.
                if (projectIds == null) {
                    throw Util.m("projectIds", "projectIds", reader);
                }
                continue;
            }
        }
        reader.i();
        // Reached after the object closes; a missing key throws Util.f's result, so absent and
        // null values fail through different helpers.
        if (projectIds == null) {
            throw Util.f("projectIds", "projectIds", reader);
        }
        return new DeleteSoundsResponse(projectIds);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        DeleteSoundsResponse deleteSoundsResponse = (DeleteSoundsResponse) value;
        Intrinsics.e(writer, "writer");
        if (deleteSoundsResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.C("projectIds");
        this.projectIdsAdapter.toJson(writer, deleteSoundsResponse.projectIds);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DeleteSoundsResponse)";
    }
}
