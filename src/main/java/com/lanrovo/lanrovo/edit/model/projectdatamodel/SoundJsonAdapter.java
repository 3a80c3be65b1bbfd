/*
 * Converts Sound objects to and from JSON objects with nine named properties through Moshi. The
 * constructor builds a name table and asks the Moshi instance for one delegate adapter per value
 * type. fromJson matches each incoming name to its index in that table and sends the value to the
 * matching delegate. toJson writes the nine properties in a fixed order through the same
 * delegates. Only title must be present and non-null; any other property may be absent or null and
 * reaches the Sound constructor as null.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import java.util.Objects;

import jvm.Intrinsics;

import collections.EmptySet;

/**
 * {@link JsonAdapter} for {@link Sound}.
 */
public final class SoundJsonAdapter extends JsonAdapter {
    /**
     * Property names in the order that fromJson's switch cases 0 to 8 rely on; reordering this
     * list without reordering the cases would store values in the wrong fields.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<Double> doubleAdapter;

    /**
     * String delegate shared by path, lowQuality and genre in both directions.
     */
    public final JsonAdapter<String> pathAdapter;

    public final JsonAdapter<String> titleAdapter;

    /**
     * Integer delegate shared by userId and fileSize.
     */
    public final JsonAdapter<Integer> userIdAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    public SoundJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Boxed classes are requested below, so values are read into nullable locals and null
        // fields can be handed to the delegates.
        options = JsonReader.Options.of("id", "duration", "path", "title", "userId", "fileSize", "voiceOver", "lowQuality", "genre");
        EmptySet emptySet = EmptySet.INSTANCE;
        longAdapter = moshi.adapter(Long.class, emptySet, "id");
        doubleAdapter = moshi.adapter(Double.class, emptySet, "duration");
        pathAdapter = moshi.adapter(String.class, emptySet, "path");
        titleAdapter = moshi.adapter(String.class, emptySet, "title");
        userIdAdapter = moshi.adapter(Integer.class, emptySet, "userId");
        booleanAdapter = moshi.adapter(Boolean.class, emptySet, "voiceOver");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Sound)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Sound)";
    }

    /**
     * Names that are not in options come back as -1 and are skipped together with their values, so
     * extra input properties are ignored. A repeated name overwrites the earlier value, since each
     * case only assigns. Example: {"title":"a","extra":1} yields a Sound with title "a" and the
     * other eight fields null.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String title = null;
        String lowQuality = null;
        String genre = null;
        Long id = null;
        Double duration = null;
        String path = null;
        Integer userId = null;
        Integer fileSize = null;
        Boolean voiceOver = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    id = longAdapter.fromJson(reader);
                    continue;
                case 1:
                    duration = doubleAdapter.fromJson(reader);
                    continue;
                case 2:
                    path = pathAdapter.fromJson(reader);
                    continue;
                case 3:
                    title = titleAdapter.fromJson(reader);
                    // An explicit JSON null for title fails here with unexpectedNull, which is a
                    // different error from the one raised when the name never appears.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    continue;
                case 4:
                    userId = userIdAdapter.fromJson(reader);
                    continue;
                case 5:
                    fileSize = userIdAdapter.fromJson(reader);
                    continue;
                case 6:
                    voiceOver = booleanAdapter.fromJson(reader);
                    continue;
                case 7:
                    lowQuality = pathAdapter.fromJson(reader);
                    continue;
                case 8:
                    genre = pathAdapter.fromJson(reader);
                    continue;
            }
        }
        reader.endObject();
        // This check catches title being absent, because the check inside the loop only runs when
        // the name is present.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        return new Sound(id, duration, path, title, userId, fileSize, voiceOver, lowQuality, genre);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        // The cast comes first, so an object of another type fails with ClassCastException before
        // anything is written. A null value fails requireNonNull before beginObject is called. All
        // nine names are then written in the same order as options.
        Sound sound = (Sound) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(sound, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, sound.id);
        writer.name("duration");
        doubleAdapter.toJson(writer, sound.duration);
        writer.name("path");
        pathAdapter.toJson(writer, sound.path);
        writer.name("title");
        titleAdapter.toJson(writer, sound.title);
        writer.name("userId");
        userIdAdapter.toJson(writer, sound.userId);
        writer.name("fileSize");
        userIdAdapter.toJson(writer, sound.fileSize);
        writer.name("voiceOver");
        booleanAdapter.toJson(writer, sound.voiceOver);
        writer.name("lowQuality");
        pathAdapter.toJson(writer, sound.lowQuality);
        writer.name("genre");
        pathAdapter.toJson(writer, sound.genre);
        writer.endObject();
    }
}
