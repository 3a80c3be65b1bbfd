/*
 * Converts Voice objects to and from JSON objects keyed by nine fixed property names. The
 * constructor gets its adapters from the Moshi instance: one string adapter shared by the seven
 * text fields, plus an int adapter and a boolean adapter. Reading walks the object once and stores
 * each known property in a local, then picks how to build the Voice. If isPlaying was present it
 * calls the public constructor directly; if not, it calls a cached reflective constructor that
 * also takes a mask and a marker argument. Writing emits all nine properties in a fixed order and
 * rejects a null Voice.
 */
package com.lanrovo.videoeditor.music.model;

import collections.EmptySet;

import internal.Util;

import java.lang.reflect.Constructor;

import json.Options;

import jvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import text.StringBuilderUtil;

public final class VoiceJsonAdapter extends JsonAdapter<Voice> {
    /**
     * Caches the constructor found on the first read that lacks isPlaying. The field is volatile
     * so other threads see the stored reference, and a race between threads only repeats the same
     * lookup and store.
     */
    public volatile Constructor<Voice> constructorRef;
    /**
     * Name table for selectName. A matching key yields its position here, 0 to 8, which fromJson
     * uses as the switch case, so this order must stay in step with those cases.
     */
    public final Options options = Options.of("displayName", "gender", "id", "langName", "language", "sample", "voiceName", "flagPNG", "isPlaying");

    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public VoiceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The last argument names the property used in this adapter's error messages. The empty
        // set means no qualifier annotations, so one plain String adapter is returned and reused
        // for all seven text fields.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "displayName");
        // Integer.TYPE and Boolean.TYPE request adapters for the primitive int and boolean types,
        // matching the getters used in toJson.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isPlaying");
    }

    public String toString() {
        // The value 27 equals the length of the literal passed with it.
        return StringBuilderUtil.buildString(27, "GeneratedJsonAdapter(Voice)", "toString(...)");
    }

    @Override
    public Voice fromJson(JsonReader reader) {
        // checked reflection exceptions are rethrown unchanged
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Stays FALSE when the key is absent; in that case it is only a filler for slot 8 of
            // the reflective call, while the untouched mask still flags isPlaying.
            Boolean isPlaying = Boolean.FALSE;
            reader.beginObject();
            // Starts with every bit set. The only bit ever cleared is bit 8 (value 256), and only
            // when isPlaying is read.
            int mask = -1;
            String displayName = null;
            String gender = null;
            Integer id = null;
            String langName = null;
            String language = null;
            String sample = null;
            String voiceName = null;
            String flagPNG = null;
            while (reader.hasNext()) {
                // A duplicate key is read again, and its later value replaces the earlier one.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // For an unknown key both the name and the value are skipped, so extra
                        // fields in the input are ignored.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        displayName = this.stringAdapter.fromJson(reader);
                        // An explicit JSON null fails at once through unexpectedNull, whereas an
                        // absent key is reported only after the whole object has been read.
                        if (displayName == null) {
                            throw Util.unexpectedNull("displayName", "displayName", reader);
                        }
                        break;
                    case 1:
                        gender = this.stringAdapter.fromJson(reader);
                        if (gender == null) {
                            throw Util.unexpectedNull("gender", "gender", reader);
                        }
                        break;
                    case 2:
                        id = this.intAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 3:
                        langName = this.stringAdapter.fromJson(reader);
                        if (langName == null) {
                            throw Util.unexpectedNull("langName", "langName", reader);
                        }
                        break;
                    case 4:
                        language = this.stringAdapter.fromJson(reader);
                        if (language == null) {
                            throw Util.unexpectedNull("language", "language", reader);
                        }
                        break;
                    case 5:
                        sample = this.stringAdapter.fromJson(reader);
                        if (sample == null) {
                            throw Util.unexpectedNull("sample", "sample", reader);
                        }
                        break;
                    case 6:
                        voiceName = this.stringAdapter.fromJson(reader);
                        if (voiceName == null) {
                            throw Util.unexpectedNull("voiceName", "voiceName", reader);
                        }
                        break;
                    case 7:
                        flagPNG = this.stringAdapter.fromJson(reader);
                        if (flagPNG == null) {
                            throw Util.unexpectedNull("flagPNG", "flagPNG", reader);
                        }
                        break;
                    case 8:
                        // Example: reading isPlaying turns the mask from -1 into -1 & -257 = -257,
                        // which selects the direct constructor below.
                        isPlaying = this.booleanAdapter.fromJson(reader);
                        if (isPlaying == null) {
                            throw Util.unexpectedNull("isPlaying", "isPlaying", reader);
                        }
                        // isPlaying was read, so its default value is not used
                        mask &= -257;
                        break;
                    default:
                        break;
                }
            }
            // Consumes the closing brace, so the required-property checks that follow run on a
            // fully read object.
            reader.endObject();
            Voice voice = null;
            // With isPlaying present the mask is exactly -257 and the value read is used. With it
            // absent the mask stays -1 and the reflective branch handles construction.
            if (mask == -257) {
                // Absent required properties are checked in constructor order, so only the first
                // one missing in that order is reported.
                if (displayName == null) {
                    throw Util.missingProperty("displayName", "displayName", reader);
                } else if (gender == null) {
                    throw Util.missingProperty("gender", "gender", reader);
                } else if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else {
                    int idValue = id.intValue();
                    if (langName == null) {
                        throw Util.missingProperty("langName", "langName", reader);
                    } else if (language == null) {
                        throw Util.missingProperty("language", "language", reader);
                    } else if (sample == null) {
                        throw Util.missingProperty("sample", "sample", reader);
                    } else if (voiceName == null) {
                        throw Util.missingProperty("voiceName", "voiceName", reader);
                    } else if (flagPNG == null) {
                        throw Util.missingProperty("flagPNG", "flagPNG", reader);
                    } else {
                        voice = new Voice(displayName, gender, idValue, langName, language, sample, voiceName, flagPNG, isPlaying.booleanValue());
                    }
                }
            } else {
                // Reads the volatile field once into a local, so the null check and the later use
                // see the same reference.
                Constructor<Voice> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    Class intType = Integer.TYPE;
                    // The parameter list is the nine property types, then an int for the mask,
                    // then the marker type. This matches the eleven-slot argument array built
                    // below.
                    Constructor<Voice> declaredConstructor = Voice.class.getDeclaredConstructor(String.class, String.class, intType, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                    localConstructor = declaredConstructor;
                }
                // Slots 0 to 7 hold the required values, slot 8 holds isPlaying, slot 9 the boxed
                // mask and slot 10 null for the marker parameter.
                Object[] args = new Object[11];
                if (displayName != null) {
                    args[0] = displayName;
                    if (gender != null) {
                        args[1] = gender;
                        if (id != null) {
                            args[2] = id;
                            if (langName != null) {
                                args[3] = langName;
                                if (language != null) {
                                    args[4] = language;
                                    if (sample != null) {
                                        args[5] = sample;
                                        if (voiceName != null) {
                                            args[6] = voiceName;
                                            if (flagPNG != null) {
                                                args[7] = flagPNG;
                                                args[8] = isPlaying;
                                                args[9] = Integer.valueOf(mask);
                                                args[10] = null;
                                                // A failure inside the constructor arrives wrapped
                                                // by reflection, and the catch below rethrows that
                                                // wrapper as is.
                                                Voice newInstance = localConstructor.newInstance(args);
                                                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                                                voice = newInstance;
                                            } else {
                                                throw Util.missingProperty("flagPNG", "flagPNG", reader);
                                            }
                                        } else {
                                            throw Util.missingProperty("voiceName", "voiceName", reader);
                                        }
                                    } else {
                                        throw Util.missingProperty("sample", "sample", reader);
                                    }
                                } else {
                                    throw Util.missingProperty("language", "language", reader);
                                }
                            } else {
                                throw Util.missingProperty("langName", "langName", reader);
                            }
                        } else {
                            throw Util.missingProperty("id", "id", reader);
                        }
                    } else {
                        throw Util.missingProperty("gender", "gender", reader);
                    }
                } else {
                    throw Util.missingProperty("displayName", "displayName", reader);
                }
            }
            return voice;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Voice voice) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Every property is written, so the output always carries all nine keys whatever their
        // values are.
        if (voice != null) {
            writer.beginObject();
            writer.name("displayName");
            this.stringAdapter.toJson(writer, voice.getDisplayName());
            writer.name("gender");
            this.stringAdapter.toJson(writer, voice.getGender());
            writer.name("id");
            // The primitive id and isPlaying values are boxed to match the adapters' declared
            // types.
            this.intAdapter.toJson(writer, Integer.valueOf(voice.getId()));
            writer.name("langName");
            this.stringAdapter.toJson(writer, voice.getLangName());
            writer.name("language");
            this.stringAdapter.toJson(writer, voice.getLanguage());
            writer.name("sample");
            this.stringAdapter.toJson(writer, voice.getSample());
            writer.name("voiceName");
            this.stringAdapter.toJson(writer, voice.getVoiceName());
            writer.name("flagPNG");
            this.stringAdapter.toJson(writer, voice.getFlagPNG());
            writer.name("isPlaying");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(voice.isPlaying()));
            writer.endObject();
            return;
        }
        // A null Voice is rejected; the message points callers who need JSON null to nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * The cast to T is erased at run time, so the original Throwable, checked or not, is thrown
     * without being declared. The RuntimeException return type exists only so callers can write
     * "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
