/*
 * Reads and writes PresetData as a flat JSON object of thirteen keys, using one shared adapter
 * each for strings, ints and booleans. Eleven keys are required and may not be null. isPremium and
 * hasPremiumScreens are optional, start as false, and have their presence recorded as bits 11 and
 * 12 of a mask. When both optional keys appear, fromJson calls the public constructor. Otherwise
 * it looks up and caches a 15-parameter constructor and passes it the values, the mask and a
 * marker.
 */
package com.lanrovo.core.models;

import java.lang.reflect.Constructor;

import jvm.Intrinsics;

import helpers.HashUtil;

import collections.EmptySet;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import jsoninternal.Util;

import jsonoptions.Options;

import strings.StringBuilderUtil;

public final class PresetDataJsonAdapter extends JsonAdapter {
    /**
     * Looked up lazily on the first read that lacks one of the optional booleans; volatile so the
     * cached reference is visible across threads.
     */
    public volatile Constructor constructorCache;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * Positions in this list are the indices selectName returns and the switch cases match;
     * reordering it without changing the switch sends values to the wrong fields.
     */
    public final Options options;

    public PresetDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(
                "createdAt",
                "description",
                "id",
                "order",
                "projectId",
                "public",
                "templateId",
                "thumbnail",
                "title",
                "updatedAt",
                "videoUrl",
                "isPremium",
                "hasPremiumScreens"
        );
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "createdAt");
        // Integer.TYPE requests the primitive int adapter, which id, order, projectId and
        // templateId all share.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        // Shared by public, isPremium and hasPremiumScreens.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "public");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // false is the placeholder for both optional keys; hasPremiumScreens starts from this
            // same value.
            Boolean isPremium = false;
            reader.beginObject();
            // Every bit starts set, and only the two optional keys clear theirs; the required keys
            // are checked for null instead.
            int mask = -1;
            Integer id = null;

            String createdAt = null;
            String description = null;
            Integer order = null;
            Integer projectId = null;
            Boolean isPublic = null;
            Integer templateId = null;
            String thumbnail = null;
            String title = null;
            String updatedAt = null;
            String videoUrl = null;
            Boolean hasPremiumScreens = isPremium;

            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                switch (selectName) {
                    // An unrecognized key and its value are skipped whole.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Duplicate keys are not rejected: a later value overwrites an earlier one
                        // here and in every case below.
                        createdAt = (String) this.stringAdapter.fromJson(reader);
                        // A key present with JSON null fails at once through unexpectedNull, while
                        // a key that never appears is caught after the loop by missingProperty;
                        // every required key below follows the same pattern.
                        if (createdAt == null) {
                            throw Util.unexpectedNull("createdAt", "createdAt", reader);
                        }
                        break;
                    case 1:
                        description = (String) this.stringAdapter.fromJson(reader);
                        if (description == null) {
                            throw Util.unexpectedNull("description", "description", reader);
                        }
                        break;
                    case 2:
                        id = (Integer) this.intAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 3:
                        order = (Integer) this.intAdapter.fromJson(reader);
                        if (order == null) {
                            throw Util.unexpectedNull("order", "order", reader);
                        }
                        break;
                    case 4:
                        projectId = (Integer) this.intAdapter.fromJson(reader);
                        if (projectId == null) {
                            throw Util.unexpectedNull("projectId", "projectId", reader);
                        }
                        break;
                    case 5:
                        isPublic = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (isPublic == null) {
                            // The first argument gives the field name public_ and the second the
                            // JSON key public, so the error can report both.
                            throw Util.unexpectedNull("public_", "public", reader);
                        }
                        break;
                    case 6:
                        templateId = (Integer) this.intAdapter.fromJson(reader);
                        if (templateId == null) {
                            throw Util.unexpectedNull("templateId", "templateId", reader);
                        }
                        break;
                    case 7:
                        thumbnail = (String) this.stringAdapter.fromJson(reader);
                        if (thumbnail == null) {
                            throw Util.unexpectedNull("thumbnail", "thumbnail", reader);
                        }
                        break;
                    case 8:
                        title = (String) this.stringAdapter.fromJson(reader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", reader);
                        }
                        break;
                    case 9:
                        updatedAt = (String) this.stringAdapter.fromJson(reader);
                        if (updatedAt == null) {
                            throw Util.unexpectedNull("updatedAt", "updatedAt", reader);
                        }
                        break;
                    case 10:
                        videoUrl = (String) this.stringAdapter.fromJson(reader);
                        if (videoUrl == null) {
                            throw Util.unexpectedNull("videoUrl", "videoUrl", reader);
                        }
                        break;
                    case 11:
                        isPremium = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (isPremium == null) {
                            throw Util.unexpectedNull("isPremium", "isPremium", reader);
                        }

                        // -2049 is ~(1 << 11), so this clears bit 11 to mark isPremium as read.
                        mask &= -2049;
                        break;
                    case 12:
                        hasPremiumScreens = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (hasPremiumScreens == null) {
                            throw Util.unexpectedNull("hasPremiumScreens", "hasPremiumScreens", reader);
                        }

                        // -4097 is ~(1 << 12), so this clears bit 12 for hasPremiumScreens; no
                        // break is needed because this is the last case.
                        mask &= -4097;
                }
            }

            reader.endObject();
            // -6145 is -1 with bits 11 and 12 both cleared (-1 - 2048 - 4096), so both optional
            // keys were present and every argument holds a value read from the input.
            if (mask == -6145) {
                // The required checks run here for the direct path and again below for the
                // reflective one, so a missing key fails the same way on either path.
                if (createdAt == null) {
                    throw Util.missingProperty("createdAt", "createdAt", reader);
                }
                if (description == null) {
                    throw Util.missingProperty("description", "description", reader);
                }
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (order == null) {
                    throw Util.missingProperty("order", "order", reader);
                }
                if (projectId == null) {
                    throw Util.missingProperty("projectId", "projectId", reader);
                }
                if (isPublic == null) {
                    throw Util.missingProperty("public_", "public", reader);
                }
                if (templateId == null) {
                    throw Util.missingProperty("templateId", "templateId", reader);
                }
                if (thumbnail == null) {
                    throw Util.missingProperty("thumbnail", "thumbnail", reader);
                }
                if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                }
                if (updatedAt == null) {
                    throw Util.missingProperty("updatedAt", "updatedAt", reader);
                }
                if (videoUrl == null) {
                    throw Util.missingProperty("videoUrl", "videoUrl", reader);
                }
                return new PresetData(createdAt, description, id, order, projectId, isPublic, templateId, thumbnail, title, updatedAt, videoUrl, isPremium, hasPremiumScreens);
            }

            // Reached when at least one optional key was absent; for example, giving only
            // isPremium leaves mask at -2049 with bit 12 still set.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // Thirteen property types, then int for the mask, then the marker class; the list
                // must match a constructor PresetData declares, or getDeclaredConstructor throws.
                Class[] parameterTypes = new Class[15];
                parameterTypes[0] = String.class;
                parameterTypes[1] = String.class;
                parameterTypes[2] = Integer.TYPE;
                parameterTypes[3] = Integer.TYPE;
                parameterTypes[4] = Integer.TYPE;
                parameterTypes[5] = Boolean.TYPE;
                parameterTypes[6] = Integer.TYPE;
                parameterTypes[7] = String.class;
                parameterTypes[8] = String.class;
                parameterTypes[9] = String.class;
                parameterTypes[10] = String.class;
                parameterTypes[11] = Boolean.TYPE;
                parameterTypes[12] = Boolean.TYPE;
                parameterTypes[13] = Integer.TYPE;
                parameterTypes[14] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                // This lookup runs before the required-key checks below, so it can happen even for
                // input that then fails as missing.
                constructor = PresetData.class.getDeclaredConstructor(parameterTypes);
                this.constructorCache = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            Object[] args = new Object[15];
            if (createdAt == null) {
                throw Util.missingProperty("createdAt", "createdAt", reader);
            }

            args[0] = createdAt;
            if (description == null) {
                throw Util.missingProperty("description", "description", reader);
            }

            args[1] = description;
            if (id == null) {
                throw Util.missingProperty("id", "id", reader);
            }

            args[2] = id;
            if (order == null) {
                throw Util.missingProperty("order", "order", reader);
            }

            args[3] = order;
            if (projectId == null) {
                throw Util.missingProperty("projectId", "projectId", reader);
            }

            args[4] = projectId;
            if (isPublic == null) {
                throw Util.missingProperty("public_", "public", reader);
            }

            args[5] = isPublic;
            if (templateId == null) {
                throw Util.missingProperty("templateId", "templateId", reader);
            }

            args[6] = templateId;
            if (thumbnail == null) {
                throw Util.missingProperty("thumbnail", "thumbnail", reader);
            }

            args[7] = thumbnail;
            if (title == null) {
                throw Util.missingProperty("title", "title", reader);
            }

            args[8] = title;
            if (updatedAt == null) {
                throw Util.missingProperty("updatedAt", "updatedAt", reader);
            }

            args[9] = updatedAt;
            if (videoUrl == null) {
                throw Util.missingProperty("videoUrl", "videoUrl", reader);
            }

            args[10] = videoUrl;
            // For an absent key these still hold the placeholder false; the set mask bit is what
            // marks them as not read.
            args[11] = isPremium;
            args[12] = hasPremiumScreens;
            // Bits 11 and 12 line up with argument positions 11 and 12, which is why those bits
            // were the ones cleared.
            args[13] = mask;
            // The marker slot is always passed as null.
            args[14] = null;

            Object result = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            return (PresetData) result;
        } catch (Throwable thrown) {
            // Failures from unexpectedNull, missingProperty and reflection are all rethrown as
            // they are.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) {
        PresetData data = (PresetData) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null PresetData is refused rather than written as JSON null.
        if (data == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("createdAt");
            this.stringAdapter.toJson(writer, data.createdAt);
            writer.name("description");
            this.stringAdapter.toJson(writer, data.description);
            writer.name("id");
            this.intAdapter.toJson(writer, data.id);
            writer.name("order");
            // The helper gets the value for the key just named plus the key that comes next;
            // projectId, public and thumbnail have no separate writer.name call, so their keys
            // come only through these calls.
            HashUtil.writeValueThenName(data.order, this.intAdapter, writer, "projectId");
            HashUtil.writeValueThenName(data.projectId, this.intAdapter, writer, "public");
            // Writes the value for the public key that the helper call above named.
            this.booleanAdapter.toJson(writer, data.public_);
            writer.name("templateId");
            HashUtil.writeValueThenName(data.templateId, this.intAdapter, writer, "thumbnail");
            this.stringAdapter.toJson(writer, data.thumbnail);
            writer.name("title");
            this.stringAdapter.toJson(writer, data.title);
            writer.name("updatedAt");
            this.stringAdapter.toJson(writer, data.updatedAt);
            writer.name("videoUrl");
            this.stringAdapter.toJson(writer, data.videoUrl);
            // Both optional booleans are always written, even when they hold only the default, so
            // after a round trip both keys are present.
            writer.name("isPremium");
            this.booleanAdapter.toJson(writer, data.isPremium);
            writer.name("hasPremiumScreens");
            this.booleanAdapter.toJson(writer, data.hasPremiumScreens);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // 32 is the character count of the literal.
        return StringBuilderUtil.buildString(32, "GeneratedJsonAdapter(PresetData)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
