/*
 * Converts SoundsData to and from a JSON object with nine keys, using one delegate adapter per
 * value kind; fields of the same type share an adapter. Reading collects each known key into a
 * local. It rejects an explicit null for duration, id, path, title and voiceOver, while fileSize,
 * userId, genre and lowQuality may stay null. A bit mask records whether voiceOver was present. If
 * it was, a twelve-argument constructor is called directly. Otherwise a constructor ending in a
 * marker type is found once by reflection, cached, and given the mask, following Kotlin's
 * convention for default arguments. Writing emits all nine keys in a fixed order.
 */
package com.lanrovo.lanrovo.editor.music.addmusic;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import n4.Intrinsics;

import rb.NullableDoubleWriter;

import sb.NullableBooleanWriter;

import ve.EmptySet;

public final class SoundsDataJsonAdapter extends JsonAdapter<SoundsData> {

    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Long> longAdapter;
    /**
     * The constructor is filled lazily on first use. Concurrent first calls may each look it up,
     * but they store the same constructor.
     */
    public volatile Constructor<SoundsData> constructorRef;
    public final JsonAdapter<Double> durationAdapter;
    /**
     * Both booleans are read through this adapter; only voiceOver comes from JSON.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Indexes 0 to 8 here must match the switch cases in fromJson: 0 is duration, 6 is voiceOver
     * and 8 is lowQuality.
     */
    public final JsonReader.Options options = JsonReader.Options.of("duration", "fileSize", "id", "path", "title", "userId", "voiceOver", "genre", "lowQuality");

    public  SoundsDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter<Double> adapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "duration");
        this.durationAdapter = adapter;
        // The boxed Integer class, unlike the primitive types requested for duration, id and
        // voiceOver, is used for fileSize and userId, whose reads are not null-checked.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.class, EmptySet.INSTANCE, "fileSize");
        this.nullableIntAdapter = adapter2;
        JsonAdapter<Long> adapter3 = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.longAdapter = adapter3;
        JsonAdapter<String> adapter4 = moshi.adapter(String.class, EmptySet.INSTANCE, "path");
        this.stringAdapter = adapter4;
        JsonAdapter<Boolean> adapter5 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "voiceOver");
        this.booleanAdapter = adapter5;
        // This second String adapter serves genre and lowQuality, which accept null; stringAdapter
        // serves path and title, which throw on null.
        JsonAdapter<String> adapter6 = moshi.adapter(String.class, EmptySet.INSTANCE, "genre");
        this.nullableStringAdapter = adapter6;
    }

    @Override
    public SoundsData fromJson(JsonReader jsonReader) {
        // The try covers the reflective lookup and invocation, whose checked exceptions are
        // rethrown unchanged by sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            Double duration = null;
            java.lang.Integer fileSize = null;
            Long id = null;
            String path = null;
            String title = null;
            java.lang.Integer userId = null;
            java.lang.String genre = null;
            java.lang.String lowQuality = null;
            // The false is only a placeholder. When voiceOver is absent, its mask bit stays set
            // and the reflected constructor receives it that way.
            Boolean voiceOver = false;
            jsonReader.beginObject();
            // Each cleared bit marks a defaulted property that was read; bit 6 belongs to voiceOver.
            int mask = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    case 0:
                        duration = durationAdapter.fromJson(jsonReader);
                        if (duration == null) {
                            throw Util.unexpectedNull("duration", "duration", jsonReader);
                        }
                        continue;
                    case 1:
                        // No null check follows, so a JSON null leaves fileSize null.
                        fileSize = nullableIntAdapter.fromJson(jsonReader);
                        continue;
                    case 2:
                        id = longAdapter.fromJson(jsonReader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", jsonReader);
                        }
                        continue;
                    case 3:
                        path = stringAdapter.fromJson(jsonReader);
                        if (path == null) {
                            throw Util.unexpectedNull("path", "path", jsonReader);
                        }
                        continue;
                    case 4:
                        title = stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", jsonReader);
                        }
                        continue;
                    case 5:
                        userId = nullableIntAdapter.fromJson(jsonReader);
                        continue;
                    case 6:
                        voiceOver = booleanAdapter.fromJson(jsonReader);
                        if (voiceOver == null) {
                            throw Util.unexpectedNull("voiceOver", "voiceOver", jsonReader);
                        }
                        // -65 is every bit except 64 (bit 6), so from -1 the mask becomes -65.
                        mask &= -65;
                        continue;
                    case 7:
                        genre = nullableStringAdapter.fromJson(jsonReader);
                        continue;
                    case 8:
                        // lowQuality is read as a String through the nullable String adapter.
                        lowQuality = nullableStringAdapter.fromJson(jsonReader);
                        continue;
                    default:
                        continue;
                }
            }
            jsonReader.endObject();
            SoundsData soundsData;
            // The mask is either -1 or -65. -65 means voiceOver was read, so every value the
            // constructor needs is available.
            if (mask == -65) {
                if (duration != null) {
                    double doubleValue = duration;
                    if (id != null) {
                        long longValue = id;
                        if (path == null) {
                            throw Util.missingProperty("path", "path", jsonReader);
                        }
                        if (title != null) {
                            // 512 is 1<<9, flagging only index 9, the boolean passed as false,
                            // which has no JSON key.
                            return new SoundsData(doubleValue, fileSize, longValue, path, title, userId, voiceOver, genre, lowQuality, false, 512, null);
                        }
                        throw Util.missingProperty("title", "title", jsonReader);
                    }
                    throw Util.missingProperty("id", "id", jsonReader);
                }
                throw Util.missingProperty("duration", "duration", jsonReader);
            }
            // The volatile field is read once into a local so the check and the later use see the
            // same reference.
            Constructor<SoundsData> constructor = this.constructorRef;
            if (constructor == null) {
                Class<SoundsData> clazz = SoundsData.class;
                Class<?>[] parameterTypes = new Class[12];
                parameterTypes[0] = Double.TYPE;
                parameterTypes[1] = Integer.class;
                parameterTypes[2] = Long.TYPE;
                parameterTypes[3] = String.class;
                parameterTypes[4] = String.class;
                parameterTypes[5] = Integer.class;
                parameterTypes[6] = Boolean.TYPE;
                parameterTypes[7] = String.class;
                parameterTypes[8] = String.class;
                parameterTypes[9] = Boolean.TYPE;
                parameterTypes[10] = Integer.TYPE;
                // The marker type as the last parameter selects the constructor that takes the
                // default mask; getDeclaredConstructor throws if it is absent.
                parameterTypes[11] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = clazz.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "SoundsData::class.java.g\u2026his.constructorRef = it }");
            }
            Object[] arg = new Object[12];
            // The required-field checks are repeated here because this path skips those in the
            // branch above.
            if (duration == null) {
                throw Util.missingProperty("duration", "duration", jsonReader);
            }
            arg[0] = duration.doubleValue();
            arg[1] = fileSize;
            if (id == null) {
                throw Util.missingProperty("id", "id", jsonReader);
            }
            arg[2] = Long.valueOf(id.longValue());
            if (path == null) {
                throw Util.missingProperty("path", "path", jsonReader);
            }
            arg[3] = path;
            if (title == null) {
                throw Util.missingProperty("title", "title", jsonReader);
            }
            arg[4] = title;
            arg[5] = userId;
            arg[6] = voiceOver;
            arg[7] = genre;
            arg[8] = lowQuality;
            // Index 9 has no JSON key and is always passed as false; its bit stays set in the
            // mask.
            arg[9] = Boolean.FALSE;
            // Here the mask is still -1, because voiceOver was absent, so every bit, including bit
            // 6, is passed as set.
            arg[10] = mask;
            arg[11] = null;
            soundsData = constructor.newInstance(arg);
            Intrinsics.checkNotNullExpressionValue(soundsData, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return soundsData;
        } catch (Throwable thrown) {
            // Reflection failures such as InvocationTargetException propagate as-is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SoundsData soundsData) {
        SoundsData soundsData2 = soundsData;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(soundsData2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("duration");
        JsonAdapter<Double> jsonAdapter = durationAdapter;
        double d = soundsData2.duration;
        // The helper is given the next key, fileSize, before nullableIntAdapter writes its value.
        NullableDoubleWriter.writeValueThenName(d, jsonAdapter, jsonWriter, "fileSize");
        nullableIntAdapter.toJson(jsonWriter, soundsData2.fileSize);
        jsonWriter.name("id");
        longAdapter.toJson(jsonWriter, Long.valueOf(soundsData2.id));
        jsonWriter.name("path");
        stringAdapter.toJson(jsonWriter, soundsData2.path);
        jsonWriter.name("title");
        stringAdapter.toJson(jsonWriter, soundsData2.title);
        jsonWriter.name("userId");
        nullableIntAdapter.toJson(jsonWriter, soundsData2.userId);
        jsonWriter.name("voiceOver");
        JsonAdapter<Boolean> jsonAdapter2 = booleanAdapter;
        // As with duration, the next key, genre, is passed to the helper before its value is
        // written.
        NullableBooleanWriter.writeValueThenName(soundsData2.voiceOver, jsonAdapter2, jsonWriter, "genre");
        nullableStringAdapter.toJson(jsonWriter, soundsData2.genre);
        jsonWriter.name("lowQuality");
        nullableStringAdapter.toJson(jsonWriter, soundsData2.lowQuality);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GeneratedJsonAdapter(");
        builder.append("SoundsData");
        builder.append(')');
        String sb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    // Rethrows checked reflection exceptions unchanged, without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter erases to Throwable, so checked exceptions pass
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
