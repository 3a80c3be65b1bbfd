/*
 * Maps SceneParent to and from a JSON object with keys "data", "message" and "status", each
 * through its own Moshi adapter. fromJson reads the keys in any order, skips unknown ones, and
 * rejects explicit nulls as soon as they are read. After the object closes, it throws if any of
 * the three never appeared. toJson writes all three keys in declaration order, and the data list's
 * elements go through the adapter Moshi resolves for SceneData.
 */
package com.lanrovo.videoeditor.model.scenemodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class SceneParentJsonAdapter extends JsonAdapter<SceneParent> {
    public final JsonReader.Options options;

    public final JsonAdapter<List<SceneData>> dataAdapter;

    public final JsonAdapter<String> messageAdapter;

    public final JsonAdapter<Integer> statusAdapter;

    public SceneParentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName yields 0 for data, 1 for message, 2 for status and -1 otherwise; the switch
        // cases follow this order.
        this.options = JsonReader.Options.of("data", "message", "status");
        final Set<Annotation> annotations = EmptySet.INSTANCE;
        // A parameterized List<SceneData> type makes Moshi supply a list adapter that hands each
        // element to the SceneData adapter.
        final JsonAdapter<List<SceneData>> dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, SceneData.class), annotations, "data");
        this.dataAdapter = dataAdapter;
        final JsonAdapter<String> messageAdapter = moshi.adapter(String.class, annotations, "message");
        this.messageAdapter = messageAdapter;
        // Integer.TYPE selects the primitive int adapter, so a JSON status that is not an integer
        // fails inside fromJson.
        final JsonAdapter<Integer> statusAdapter = moshi.adapter(Integer.TYPE, annotations, "status");
        this.statusAdapter = statusAdapter;
    }

    @Override
    public SceneParent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each holder stays null until its key is seen; a repeated key replaces the earlier value.
        List<SceneData> data_ = null;
        String message_ = null;
        Integer status_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    data_ = this.dataAdapter.fromJson(reader);
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                    break;
                case 1:
                    message_ = this.messageAdapter.fromJson(reader);
                    if (message_ == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                    break;
                case 2:
                    status_ = this.statusAdapter.fromJson(reader);
                    if (status_ == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;

            }
        }
        reader.endObject();
        // For {"message":"ok","status":200}, data_ is still null here, so missingProperty is
        // thrown before message or status are checked.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader);
        }
        if (message_ == null) {
            throw Util.missingProperty("message", "message", reader);
        }
        if (status_ == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        final int status_1 = status_.intValue();
        // The constructor's own null checks cannot fail here, since both references were checked
        // above.
        SceneParent sceneParent = new SceneParent(data_, message_, status_1);
        return sceneParent;
    }

    @Override
    public void toJson(JsonWriter writer, SceneParent value_) throws IOException {
        final SceneParent sceneParent = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused; use nullSafe() on this adapter to serialize null.
        Objects.requireNonNull(sceneParent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        JsonAdapter<List<SceneData>> adapter = this.dataAdapter;
        adapter.toJson(writer, sceneParent.data);
        ;
        writer.name("message");
        JsonAdapter<String> adapter1 = this.messageAdapter;
        adapter1.toJson(writer, sceneParent.message);
        ;
        writer.name("status");
        JsonAdapter<Integer> adapter2 = this.statusAdapter;
        // status is boxed so it can go through the Integer adapter.
        adapter2.toJson(writer, Integer.valueOf(sceneParent.status));
        ;
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SceneParent)";
    }
}
