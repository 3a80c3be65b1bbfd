/*
 * Converts RecorderUploadData to and from a JSON object with the keys audios and folderId. The
 * constructor fetches an int adapter and an adapter for the parameterized type List<Sound>, so
 * each array element goes through Moshi's adapter for Sound. fromJson accepts keys in any order,
 * skips unknown ones and requires both keys with non-null values. toJson writes audios, then
 * folderId, and closes the object.
 */
package com.lanrovo.videoeditor.music.recorder;

import com.lanrovo.videoeditor.model.Sound;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import lastfields.LastIntFieldWriter;

public final class RecorderUploadDataJsonAdapter extends JsonAdapter<RecorderUploadData> {

    public final JsonReader.Options options = JsonReader.Options.of("audios",
            "folderId");

    public final JsonAdapter<List<Sound>> listOfSoundAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public RecorderUploadDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Building the type with Sound as its argument makes Moshi pick an element adapter for
        // Sound rather than for plain Object.
        ParameterizedType listType = Types.newParameterizedType(List.class,
                Sound.class);
        EmptySet skog = EmptySet.INSTANCE;
        this.listOfSoundAdapter = moshi.adapter(listType,
                skog,
                "audios");

        this.intAdapter = moshi.adapter(Integer.TYPE, skog, "folderId");
    }

    @Override
    public RecorderUploadData fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader,
                "reader");
        reader.beginObject();
        List<Sound> sounds = null;
        Integer folderId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    List<Sound> sounds1 = this.listOfSoundAdapter.fromJson(reader);
                    // A JSON null for audios fails here with unexpectedNull, while an empty array
                    // is accepted and gives an empty list.
                    if (sounds1 == null) {
                        throw Util.unexpectedNull("audios",
                                "audios",
                                reader);
                    }

                    sounds = sounds1;
                    break;
                case 1:
                    Integer readFolderId = this.intAdapter.fromJson(reader);
                    if (readFolderId == null) {
                        throw Util.unexpectedNull("folderId",
                                "folderId",
                                reader);
                    }

                    folderId = readFolderId;
                    break;
            }
        }

        reader.endObject();
        // Absence is reported in key order, so with neither key present the error names audios.
        if (sounds == null) {
            throw Util.missingProperty("audios",
                    "audios",
                    reader);
        }

        List<Sound> audios = sounds;
        if (folderId == null) {
            throw Util.missingProperty("folderId",
                    "folderId",
                    reader);
        }

        // folderId is unboxed here, only after its null check has passed.
        return new RecorderUploadData(audios, folderId);
    }

    @Override
    public void toJson(JsonWriter writer, RecorderUploadData value) {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null value throws instead of being written as JSON null.
        if (value != null) {
            writer.beginObject();
            writer.name("audios");
            this.listOfSoundAdapter.toJson(writer, value.audios);
            writer.name("folderId");
            // Writes the last value and closes the object.
            LastIntFieldWriter.writeThenEnd(value.folderId, this.intAdapter, writer);
        } else {
            throw new NullPointerException("value_ was null! " + "Wrap " +
                    "in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(" +
                "RecorderUploadData" + ')';
    }
}
