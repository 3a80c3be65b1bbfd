/*
 * Reads and writes SceneData as a JSON object with keys "id", "name", "order" and "screens".
 * fromJson scans the object once, storing each recognized value in a nullable local and skipping
 * unknown keys. It then requires all four before calling the SceneData constructor that fills the
 * remaining two parameters with defaults. toJson writes those same four keys through the getters,
 * so only they survive a round trip. The screens list is handled by whatever adapter Moshi
 * resolves for List<Screen>.
 */
package com.lanrovo.videoeditor.model.scenemodel;

import com.lanrovo.videoeditor.model.projectdatamodel.Screen;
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

public final class SceneDataJsonAdapter extends JsonAdapter<SceneData> {
    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<List<Screen>> screensAdapter;

    public SceneDataJsonAdapter(Moshi moshi) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // selectName indices 0 to 3 map to id, name, order and screens in this order; reordering
        // this list means renumbering the switch cases.
        this.options = JsonReader.Options.of("id", "name", "order", "screens");

        final Set<Annotation> annotations = EmptySet.INSTANCE;

        // One primitive int adapter serves both id and order.
        final JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, annotations, "id");
        this.intAdapter = intAdapter;

        final JsonAdapter<String> stringAdapter = moshi.adapter(String.class, annotations, "name");
        this.stringAdapter = stringAdapter;

        // Types.newParameterizedType builds the List<Screen> type, so Moshi returns a list adapter
        // whose elements go through Screen's adapter.
        final JsonAdapter<List<Screen>> screensAdapter = moshi.adapter(Types.newParameterizedType(List.class, Screen.class), annotations, "screens");
        this.screensAdapter = screensAdapter;

    }

    @Override
    public SceneData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The id key is read into sceneId_. Each holder stays null until its key appears, and a
        // repeated key overwrites the earlier value.
        Integer sceneId_ = null;
        Integer order_ = null;
        String name_ = null;
        List<Screen> screens_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null for any of the four keys is rejected at once with
                    // unexpectedNull, naming the property and the JSON key.
                    sceneId_ = this.intAdapter.fromJson(reader);
                    if (sceneId_ == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    name_ = this.stringAdapter.fromJson(reader);
                    if (name_ == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 2:
                    order_ = this.intAdapter.fromJson(reader);
                    if (order_ == null) {
                        throw Util.unexpectedNull("order", "order", reader);
                    }
                    break;
                case 3:
                    screens_ = this.screensAdapter.fromJson(reader);
                    if (screens_ == null) {
                        throw Util.unexpectedNull("screens", "screens", reader);
                    }
                    break;

            }
        }
        reader.endObject();
        // Checks run only after endObject, so a missing key is reported once the whole object has
        // been consumed.
        if (sceneId_ == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        final int sceneId_1 = sceneId_.intValue();
        if (name_ == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (order_ == null) {
            throw Util.missingProperty("order", "order", reader);
        }
        final int order_1 = order_.intValue();
        // For {"id":1,"name":"A","order":0} the first three checks pass and this one throws
        // missingProperty for "screens".
        if (screens_ == null) {
            throw Util.missingProperty("screens", "screens", reader);
        }
        // mask 48 leaves the fifth and sixth arguments at their default values
        return new SceneData(sceneId_1, name_, order_1, screens_, false, 0, 48, null);
    }

    @Override
    public void toJson(JsonWriter writer, SceneData value_) throws IOException {
        final SceneData sceneData = value_;

        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null SceneData is rejected; wrap this adapter with nullSafe() to emit JSON null
        // instead.
        Objects.requireNonNull(sceneData, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("id");
        JsonAdapter<Integer> adapter = this.intAdapter;

        // Keys are written in the order the options list gives them, though fromJson accepts them
        // in any order.
        adapter.toJson(writer, Integer.valueOf(sceneData.getId()));;
        writer.name("name");
        JsonAdapter<String> adapter1 = this.stringAdapter;

        adapter1.toJson(writer, sceneData.getName());;
        writer.name("order");
        JsonAdapter<Integer> adapter2 = this.intAdapter;

        adapter2.toJson(writer, Integer.valueOf(sceneData.getOrder()));;
        writer.name("screens");
        JsonAdapter<List<Screen>> adapter3 = this.screensAdapter;

        adapter3.toJson(writer, sceneData.getScreens());;
        writer.endObject();

    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SceneData)";
    }
}
